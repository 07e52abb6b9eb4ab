/*
 * Robolectric tests that drive GGAndroidBase through its static string-command inbox and its Play
 * Games callbacks, then check the views, the intents it starts, the calls recorded on its Google
 * API client and the reports gathered in ShadowGGAndroidBase.received. Every test starts from a
 * freshly set-up activity whose launch has already signed in, so received() holds one sign-in
 * report before the test acts, and indexes such as get(1) name the first report the test itself
 * causes. Commands go through inbox(), which idles the main looper so posted work has run before
 * any assertion. The ads flag one test turns off is restored after each test.
 */
package com.torvidex.hillracingpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import milalio.climbing.hill.R;
import milalio.climbing.hill.Studio_infinity_ads.Ads_Static_Data;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GGAndroidBaseTest {
    private ActivityController<GGAndroidBase> controller;
    private GGAndroidBase activity;
    private ShadowActivity shadow;
    /**
     * Read from the activity's private mGoogleApiClient field so tests can see what the activity
     * asked of the client and can disconnect it by hand.
     */
    private GoogleApiClient client;

    @Before
    public void launch() {
        // received is static and outlives each activity, so it is emptied before setup; otherwise
        // index checks such as received().get(1) would see earlier tests' reports.
        ShadowGGAndroidBase.received.clear();
        // setup() runs create, start and resume, and sign-in happens within them, which is where
        // the first received entry comes from.
        controller = Robolectric.buildActivity(GGAndroidBase.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
        client = ReflectionHelpers.getField(activity, "mGoogleApiClient");
    }

    @After
    public void adsBackOn() {
        // adsOffShowNoBanner turns this static flag off; putting it back after every test keeps
        // later tests from building an activity without a banner.
        Ads_Static_Data.is_Ads_Active = true;
    }

    /**
     * Passes a command and up to three string arguments to the activity's static entry point, then
     * idles the main looper so anything it posted runs before the caller asserts.
     */
    private static void inbox(String cmd, String page, String data, String data2) {
        GGAndroidBase.GG_JAVA_INBOX(cmd, page, data, data2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> received() {
        return ShadowGGAndroidBase.received;
    }

    private AdView banner() {
        // The banner is the first child of the adView layout; with ads off the layout is empty and
        // this returns null.
        return (AdView) ((RelativeLayout) activity.findViewById(R.id.adView)).getChildAt(0);
    }

    private boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private Participant me() {
        // A joined participant whose player id is the signed-in player's, so the activity can tell
        // itself apart from peers; it needs a connected client, otherwise the id is null.
        return new Participant("me", "Me", Games.Players.getCurrentPlayerId(client), Participant.STATUS_JOINED);
    }

    private Room room(Participant... participants) {
        // The 4 passed here is what onJoinedRoom reports back as MUL_INV_JOINED|4|.
        return new Room("room1", 4, new ArrayList<>(Arrays.asList(participants)));
    }

    private static Intent picked(String player) {
        // Shaped like the result of the select-players screen: the picked ids under
        // Games.EXTRA_PLAYER_IDS.
        return new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<>(Arrays.asList(player)));
    }

    @Test
    public void launchShowsGameViewAndBannerAndSignsIn() {
        Cocos2dxGLSurfaceView gl = activity.findViewById(R.id.game_gl_surfaceview);
        assertNotNull(gl.getCocos2dxRenderer());
        assertTrue(gl.getKeepScreenOn());
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(Ads_Static_Data.ADMOB_BANNER, banner().getAdUnitId());
        assertNotNull(banner().loadedRequest);
        String id = Games.Players.getCurrentPlayerId(client);
        // The sign-in report carries only the last three characters of the player id; for example,
        // id g12345 gives SIGN_IN_SUCCEEDED|345|.
        assertEquals(Arrays.asList("SIGN_IN_SUCCEEDED|" + id.substring(id.length() - 3) + "|"), received());
        assertSame(activity, client.invitationListener);
    }

    @Test
    public void alertAndToastShowThePage() {
        // For alert and TOAST the page argument is the text shown.
        inbox("alert", "Hello", null, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello", shadowOf(dialog).getMessage());
        inbox("TOAST", "Hi there", null, null);
        assertEquals("Hi there", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void hideAndShowAdOnlyOnce() {
        AdView ad = banner();
        inbox("HIDE_AD", null, null, null);
        assertEquals(View.GONE, ad.getVisibility());
        assertTrue(ad.paused);
        // paused is reset by hand so the next check shows whether a second HIDE_AD pauses again;
        // it must not, because the banner is already hidden.
        ad.paused = false;
        inbox("HIDE_AD", null, null, null);
        assertFalse(ad.paused);
        inbox("SHOW_AD", null, null, null);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Likewise a second SHOW_AD must not resume a banner that is already shown.
        ad.paused = true;
        inbox("SHOW_AD", null, null, null);
        assertTrue(ad.paused);
    }

    @Test
    public void adsOffShowNoBanner() {
        Ads_Static_Data.is_Ads_Active = false;
        // A new activity is built after the flag is cleared, so the banner layout is created with
        // ads off and stays empty even after SHOW_AD.
        activity = Robolectric.buildActivity(GGAndroidBase.class).setup().get();
        inbox("SHOW_AD", null, null, null);
        assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void gotoUrlViewsThePage() {
        inbox("GOTO_URL", "http://example.com/game", null, null);
        Intent i = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("http://example.com/game"), i.getData());
    }

    @Test
    public void shareTextOffersAChooser() {
        inbox("SHARE_TEXT", "My score", null, null);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My score", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharePicCopiesThePictureToDcimAndShares() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picture is written to the Cocos2d-x writable path under the name the command then
        // passes as its page.
        Files.write(Paths.get(Cocos2dxHelper.getCocos2dxWritablePath(), "shot.png"), png.toByteArray());
        inbox("SHARE_PIC", "shot.png", null, null);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "shot.png");
        assertTrue(copy.length() > 0);
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("file://" + copy.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sharePicOfAMissingPictureSharesNothing() {
        inbox("SHARE_PIC", "missing.png", null, null);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void signOutThenSignInAgain() {
        inbox("SIGN_OUT", null, null, null);
        // Sign-out both disconnects and clears the current player, so the SIGN_IN that follows
        // connects a new player and adds a second sign-in report.
        assertFalse(client.isConnected());
        assertNull(Games.Players.getCurrentPlayer(client));
        inbox("SIGN_IN", null, null, null);
        assertTrue(client.isConnected());
        assertEquals(2, received().size());
        assertTrue(received().get(1).startsWith("SIGN_IN_SUCCEEDED|"));
    }

    @Test
    public void leaderboardAndAchievementsScreens() {
        inbox("LEADERS", "board1", null, null);
        ShadowActivity.IntentForResult board = shadow.getNextStartedActivityForResult();
        // Both screens are opened with the same request code, GG_RC_UNUSE; the leaderboard id
        // comes from the page argument.
        assertEquals(GGAndroidBase.GG_RC_UNUSE, board.requestCode);
        assertEquals("board1", board.intent.getStringExtra("leaderboard"));
        inbox("ARCHIEVES", null, null, null);
        ShadowActivity.IntentForResult achievements = shadow.getNextStartedActivityForResult();
        assertEquals(GGAndroidBase.GG_RC_UNUSE, achievements.requestCode);
        assertTrue(achievements.intent.getAction().endsWith("SHOW_ACHIEVEMENTS"));
    }

    @Test
    public void submitScoreAndUnlockAchievement() {
        inbox("SUBMIT_SCORE", "board1", "1234", null);
        // Page is the leaderboard id and data the score text, stored as a long.
        assertEquals(Long.valueOf(1234), client.scores.get("board1"));
        inbox("UNLOCK_ARCH", "first_win", null, null);
        assertEquals(Arrays.asList("first_win"), client.unlocked);
    }

    @Test
    public void quickGameCreatesAnAutoMatchedRoom() {
        // The keep-screen-on flag is cleared first, so the check below proves that a quick game
        // sets it again.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Arguments are min auto-match players, max auto-match players and room variant, in that
        // order.
        inbox("MUL_REALTIME_QUICKGAME", "1", "3", "2");
        RoomConfig config = client.created.get(0);
        assertEquals(1, config.getAutoMatchCriteria().getInt(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS));
        assertEquals(3, config.getAutoMatchCriteria().getInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS));
        assertEquals(2, config.getVariant());
        assertTrue(keepsScreenOn());
        // Variant 0 turns into ROOM_VARIANT_DEFAULT rather than being passed through.
        inbox("MUL_REALTIME_QUICKGAME", "1", "1", "0");
        assertEquals(RoomConfig.ROOM_VARIANT_DEFAULT, client.created.get(1).getVariant());
    }

    @Test
    public void inviteCreatesARoomWithTheInviteesAndTheVariantOnce() {
        inbox("MUL_INVITE", "1", "3", "5");
        ShadowActivity.IntentForResult select = shadow.getNextStartedActivityForResult();
        assertEquals(GGAndroidBase.GG_RC_SELECT_PLAYERS, select.requestCode);
        // Adding a max auto-match count to the result makes the room carry auto-match criteria
        // alongside the invitees.
        Intent picked = picked("p2").putExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 1);
        shadow.receiveResult(select.intent, Activity.RESULT_OK, picked);
        RoomConfig config = client.created.get(0);
        assertEquals(Arrays.asList("p2"), Arrays.asList(config.getInvitedPlayerIds()));
        assertEquals(1, config.getAutoMatchCriteria().getInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS));
        assertEquals(5, config.getVariant());
        // A second result without the auto-match extra gets no criteria and the default variant,
        // so the variant 5 from MUL_INVITE is spent on the first room only.
        shadow.receiveResult(select.intent, Activity.RESULT_OK, picked("p3"));
        assertNull(client.created.get(1).getAutoMatchCriteria());
        assertEquals(RoomConfig.ROOM_VARIANT_DEFAULT, client.created.get(1).getVariant());
        // A cancelled picker creates no room and reports MUL_CANCEL_INVITE with empty fields.
        shadow.receiveResult(select.intent, Activity.RESULT_CANCELED, null);
        assertEquals("MUL_CANCEL_INVITE||", received().get(1));
    }

    @Test
    public void invitationIsStoredAcceptedOnceAndRemoved() {
        Invitation inv = new Invitation("inv1", new Participant("p2", "Ann", "g2", Participant.STATUS_JOINED), 3);
        activity.onInvitationReceived(inv);
        // The report holds the inviter's display name and the invitation's variant, 3 here.
        assertEquals("MUL_INVITATION|Ann|3", received().get(1));
        inbox("MUL_ACCEPT_INV", null, null, null);
        assertEquals("inv1", client.joined.get(0).getInvitationId());
        // The accepted invitation is forgotten, so a second accept joins nothing and reports
        // MUL_INVITATION_EMPTY.
        inbox("MUL_ACCEPT_INV", null, null, null);
        assertEquals("MUL_INVITATION_EMPTY||", received().get(2));
        activity.onInvitationReceived(inv);
        // Removing an id other than the stored one sends nothing: received still holds four
        // entries, the fourth from the re-received invitation.
        activity.onInvitationRemoved("other");
        assertEquals(4, received().size());
        activity.onInvitationRemoved("inv1");
        assertEquals("MUL_INVITATION_CANCEL||", received().get(4));
        // After the matching removal nothing is stored, so this accept adds no second join.
        inbox("MUL_ACCEPT_INV", null, null, null);
        assertEquals(1, client.joined.size());
    }

    @Test
    public void invitationInsideARoomIsIgnored() {
        // Once the activity is in a room, a new invitation is dropped without any report.
        activity.onRoomCreated(0, room(me()));
        activity.onInvitationReceived(new Invitation("inv1", new Participant("p2", "Ann", "g2", 2), 0));
        assertEquals(1, received().size());
    }

    @Test
    public void invitationInboxJoinsThePickedInvitation() {
        inbox("MUL_SEE_INVITATIONS", null, null, null);
        ShadowActivity.IntentForResult inboxScreen = shadow.getNextStartedActivityForResult();
        assertEquals(GGAndroidBase.GG_RC_INVITATION_INBOX, inboxScreen.requestCode);
        Invitation inv = new Invitation("inv7", new Participant("p2", "Ann", "g2", 2), 0);
        // Whatever invitation the inbox screen returns is joined by its id.
        shadow.receiveResult(inboxScreen.intent, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, inv));
        assertEquals("inv7", client.joined.get(0).getInvitationId());
        shadow.receiveResult(inboxScreen.intent, Activity.RESULT_CANCELED, null);
        assertEquals("MUL_CANCEL_INBOX||", received().get(1));
    }

    @Test
    public void leaveRoomLeavesOnce() {
        activity.onRoomCreated(0, room(me()));
        inbox("MUL_LEAVE_ROOM", null, null, null);
        // The second leave finds no current room and records nothing more.
        inbox("MUL_LEAVE_ROOM", null, null, null);
        assertEquals(Arrays.asList("room1"), client.left);
    }

    @Test
    public void messagesGoToJoinedPeersButUsAndOnlyInsideARoom() {
        // Before any room exists, messages are dropped rather than queued.
        GGAndroidBase.GG_JAVA_RTMSG("early");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.sent.isEmpty());
        // The third participant's status 1 is not STATUS_JOINED, which matters for broadcast
        // below.
        activity.onConnectedToRoom(room(me(), new Participant("p2", "Ann", "g2", Participant.STATUS_JOINED),
                new Participant("p3", "Bob", "g3", 1)));
        GGAndroidBase.GG_JAVA_RTMSG("all");
        GGAndroidBase.GG_JAVA_RTMSG_TO("one", "p3");
        inbox("MUL_RTMSG", "all2", null, null);
        inbox("MUL_RTMSG_TO", "one2", "p3", null);
        // Broadcasts reach only the joined peer p2, never the local player or the unjoined p3,
        // while targeted messages go to p3 whatever its status; each entry reads room id,
        // participant id, text.
        assertEquals(Arrays.asList("room1 p2 all", "room1 p3 one", "room1 p2 all2", "room1 p3 one2"), sentMessages());
    }

    private List<String> sentMessages() {
        List<String> list = new ArrayList<>();
        for (String[] s : client.sent) list.add(String.join(" ", s));
        return list;
    }

    @Test
    public void roomCreatedOrJoinedShowsTheWaitingRoomAndFailuresShowTheProblem() {
        activity.onRoomCreated(0, room(me()));
        assertEquals(GGAndroidBase.GG_RC_WAITING_ROOM, shadow.getNextStartedActivityForResult().requestCode);
        activity.onJoinedRoom(0, room(me()));
        assertEquals("MUL_INV_JOINED|4|", received().get(1));
        assertEquals(GGAndroidBase.GG_RC_WAITING_ROOM, shadow.getNextStartedActivityForResult().requestCode);
        // A non-zero status with no room shows the game_problem alert, reports MUL_ERROR and opens
        // no waiting room.
        activity.onJoinedRoom(6000, null);
        assertEquals(activity.getString(R.string.game_problem),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("MUL_ERROR||", received().get(2));
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void waitingRoomResults() {
        // 77 stands for any result code the activity has no case for.
        int[] results = {Activity.RESULT_OK, Activity.RESULT_CANCELED, GamesActivityResultCodes.RESULT_LEFT_ROOM, 77};
        for (int r : results) {
            activity.onRoomCreated(0, room(me()));
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, r, null);
        }
        // Only RESULT_OK starts the game; cancel, left-room and any other code each report
        // MUL_ABORT_WAIT.
        assertEquals(Arrays.asList("SIGN_IN_SUCCEEDED", "MUL_START_GAME", "MUL_ABORT_WAIT", "MUL_ABORT_WAIT", "MUL_ABORT_WAIT"),
                commands());
        // Each of the three aborts leaves room1, and the accepted room is not left.
        assertEquals(Arrays.asList("room1", "room1", "room1"), client.left);
    }

    private List<String> commands() {
        List<String> list = new ArrayList<>();
        // Every report has the form command|field|field, so the command is the text before the
        // first bar.
        for (String s : received()) list.add(s.substring(0, s.indexOf('|')));
        return list;
    }

    @Test
    public void roomEventsReachNativeCode() {
        Room room = room(me(), new Participant("p2", "Ann", "g2", Participant.STATUS_JOINED));
        activity.onConnectedToRoom(room);
        activity.onRealTimeMessageReceived(new RealTimeMessage("p2", "go".getBytes()));
        activity.onPeerLeft(room, Arrays.asList("p2"));
        activity.onLeftRoom(0, "room1");
        activity.onDisconnectedFromRoom(room);
        // subList(1, 5) skips the launch's sign-in report: a message arrives as RTMSG|text|sender,
        // a departed peer as DISCONNECTED, then leaving and being disconnected end the game
        // normally and forcibly.
        assertEquals(Arrays.asList("RTMSG|go|p2", "DISCONNECTED|p2|", "MUL_END_GAME||", "MUL_END_GAME_FORCED||"),
                received().subList(1, 5));
    }

    @Test
    public void signInFailureOpensOneResolutionAndItsOkConnects() {
        // Disconnecting first puts the activity in the state where a failed connection should be
        // resolved.
        client.disconnect();
        activity.onConnectionFailed(new ConnectionResult(4, new Intent("resolve")));
        // A second failure while the first resolution screen is still open must not open another.
        activity.onConnectionFailed(new ConnectionResult(4, new Intent("resolve")));
        ShadowActivity.IntentForResult resolution = shadow.getNextStartedActivityForResult();
        assertEquals(9001, resolution.requestCode);
        assertNull(shadow.getNextStartedActivityForResult());
        // A RESULT_OK from the resolution screen connects again, which adds the second sign-in
        // report.
        shadow.receiveResult(resolution.intent, Activity.RESULT_OK, null);
        assertTrue(client.isConnected());
        assertEquals(2, received().size());
    }

    @Test
    public void lifecycleLeavesTheRoomAndPausesTheBanner() {
        AdView ad = banner();
        activity.onRoomCreated(0, room(me()));
        controller.pause();
        assertTrue(ad.paused);
        // Stopping leaves the current room and clears the keep-screen-on flag.
        controller.stop();
        assertEquals(Arrays.asList("room1"), client.left);
        assertFalse(keepsScreenOn());
        controller.start();
        // A second sign-in report on start shows the activity connected again after the stop.
        assertEquals("SIGN_IN_SUCCEEDED", commands().get(1));
        controller.resume();
        assertFalse(ad.paused);
        client.disconnect();
        // A client disconnected by hand is connected again by the next start.
        controller.pause().stop().start();
        assertTrue(client.isConnected());
        controller.pause().stop().destroy();
        // Only destroy, not pause or stop, destroys the banner.
        assertTrue(ad.destroyed);
    }

    @Test
    public void stringResourcesByName() {
        assertEquals(activity.getString(R.string.game_problem), activity.GG_getStringValue("game_problem"));
        // An unknown name gives resource id 0, while looking its string up throws
        // Resources.NotFoundException.
        assertEquals(0, activity.GG_GetResourceID("no_such_name", "string"));
        assertThrows(Resources.NotFoundException.class, () -> activity.GG_getStringValue("no_such_name"));
    }

    @Test
    public void unknownAndUnwiredCommandsAreIgnored() {
        inbox("NO_SUCH_COMMAND", "x", null, null);
        inbox("SOCIAL", "x", "y", null);
        inbox("CLOUD_LOAD", "x", null, null);
        // None of these commands opens a screen, shows a dialog or reports anything beyond the
        // launch's sign-in.
        assertNull(shadow.getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, received().size());
    }
}
