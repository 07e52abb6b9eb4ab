/*
 * Connects a Cocos2d-x game engine to the Android platform and to the Games API for sign-in,
 * leaderboards, achievements, ads, sharing and real-time multiplayer rooms. Native code calls the
 * static GG_JAVA_* entry points, which turn a command name into a Message for gg_handler;
 * BridgeHandler then runs the matching method on the one activity instance held in gg_app. Results
 * and room events go back to native code through GG_Bridge and GG_Bridge_RTMSG, which post
 * runnables to the GL thread. The room fields gg_roomId, gg_Participants, gg_MyId and
 * gg_incomingInvitationId are shared between the room callbacks, the send methods and the
 * invitation handling.
 */
package com.torvidex.hillracingpvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

import milalio.climbing.hill.R;
import milalio.climbing.hill.Studio_infinity_ads.Ads_Static_Data;

/**
 * Acts as the listener for every room, message, invitation and connection callback, so each room
 * config built here points back at this activity.
 */
public class GGAndroidBase extends Cocos2dxActivity
implements RealTimeMessageReceivedListener,
RoomStatusUpdateListener,RoomUpdateListener,
OnInvitationReceivedListener,
GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener{

	// Request codes for the UIs that we show with startActivityForResult:
	final static int GG_RC_UNUSE = 10000;
    final static int GG_RC_WAITING_ROOM = 10001;
    final static int GG_RC_SELECT_PLAYERS = 10002;
    final static int GG_RC_INVITATION_INBOX = 10003;

    /**
     * Variant chosen in gg_Invite and held until the select-players screen returns; it is read and
     * reset to 0 in gg_HandleSelectPlayersResult.
     */
    int gg_InviteVariantID=0;

	/**
	 * This device's participant ID in the current room, used by gg_broadcastData to skip sending
	 * to itself.
	 */
	String gg_MyId = null;
    /**
     * Latest participant list, refreshed by gg_UpdateRoom on every room status callback.
     */
    ArrayList<Participant> gg_Participants = null;
    /**
     * Most recent invitation received while not in a room; consumed when gg_AcceptInviteToRoom is
     * called with null.
     */
    String gg_incomingInvitationId = null;
    /**
     * Non-null while in a room; the send methods do nothing and gg_leaveRoom does nothing while it
     * is null.
     */
    String gg_roomId = null;

    public static void CCLOG(String str) {
		Log.d("GGAndroidBase", str);
	}

	// Google Game Client : SINGLETON
	private GoogleApiClient mGoogleApiClient;
	
	// GG Native Java Functions
	final static int GG_CMD_ALERT =0;
	final static int GG_CMD_TOAST =1;
	final static int GG_CMD_SHOW_AD =2;
	final static int GG_CMD_HIDE_AD=3;
	final static int GG_CMD_GOTO_URL=4;
    final static int GG_CMD_SIGN_IN =5;
    final static int GG_CMD_SIGN_OUT=6;
    final static int GG_CMD_LEADERS=7;
    final static int GG_CMD_ARCHIEVES=8;
    final static int GG_CMD_SUBMIT_SCORE=9;
    final static int GG_CMD_UNLOCK_ARCH=10;
    final static int GG_CMD_SOCIAL=11;
    final static int GG_CMD_CLOUD_SAVE=12;
    final static int GG_CMD_CLOUD_LOAD=13;
    final static int GG_CMD_MUL_LEAVE_ROOM=14;
    final static int GG_CMD_MUL_REALTIME_QUICKGAME=15;
    final static int GG_CMD_MUL_INVITE=16;
    final static int GG_CMD_MUL_ACCEPT_INV=17;
    final static int GG_CMD_MUL_SEE_INV=18;
    final static int GG_CMD_RTMSG=19;
    final static int GG_CMD_RTMSG_TO=20;
    final static int GG_CMD_SHARE_TEXT=21;
    final static int GG_CMD_SHARE_PIC=22;
    
	
	/**
	 * Looked up case-insensitively by GG_JAVA_INBOX; for example "toast" matches index 1, which is
	 * GG_CMD_TOAST.
	 */
	final static String[] GG_JAVA_INBOX_CMD ={
		"ALERT", "TOAST", "SHOW_AD",
		"HIDE_AD","GOTO_URL","SIGN_IN",
		"SIGN_OUT","LEADERS","ARCHIEVES",
		"SUBMIT_SCORE","UNLOCK_ARCH",
		"SOCIAL","CLOUD_SAVE","CLOUD_LOAD",
		"MUL_LEAVE_ROOM",
		"MUL_REALTIME_QUICKGAME",
		"MUL_INVITE",
		"MUL_ACCEPT_INV",
		"MUL_SEE_INVITATIONS",
		"MUL_RTMSG",
		"MUL_RTMSG_TO",
		"SHARE_TEXT",
		"SHARE_PIC"
	};
	
	public static native void GGCppInbox(String cmd, String page, String data);
    /**
     * Broadcasts a real-time message without the name lookup; the send itself happens in
     * BridgeHandler via gg_broadcastData.
     */
    public static void GG_JAVA_RTMSG(String data){
        Message m = new Message();
        m.what = GG_CMD_RTMSG;
        m.obj = data;
        gg_handler.sendMessage(m);
    }
    public static native void GGCppRTMSG(String data,String sender);
    
    /**
     * Packs data and the receiver's participant ID into one array, the form the GG_CMD_RTMSG_TO
     * case unpacks for gg_sendTo.
     */
    public static void GG_JAVA_RTMSG_TO(String data,String receiver){
        Message m = new Message();
        m.what = GG_CMD_RTMSG_TO;
        m.obj = new String[]{data,receiver};
        gg_handler.sendMessage(m);
    }
	
	/**
	 * Entry point for named commands from native code; the work is queued to gg_handler rather
	 * than done on the caller's thread.
	 */
	public static void GG_JAVA_INBOX(String cmd,String page,String data,String data2){
		
		CCLOG("JAVA INBOX: "+cmd+" - "+page+" - "+data+" - "+data2);
		
		// A name not in the table leaves i at -1; the message is still sent, but no case in
		// BridgeHandler matches it, so it does nothing.
		int i=-1;
		for (int j=0;j<GG_JAVA_INBOX_CMD.length;j++){
			if (cmd.equalsIgnoreCase(GG_JAVA_INBOX_CMD[j])) {
				i=j;
				break;
			}
		}
		
		Message m = new Message();
		m.what = i;
		// Commands with no case here, such as SHOW_AD or MUL_ACCEPT_INV, are sent with a null obj;
		// the handler ignores obj for them, and MUL_ACCEPT_INV's null makes gg_AcceptInviteToRoom
		// use the stored invitation.
		switch(i){
			case GG_CMD_ALERT:
                    m.obj=page;
                    break;
			case GG_CMD_TOAST:
                    m.obj=page;
                    break;
			case GG_CMD_GOTO_URL:
                    m.obj=page;
                    break;
			case GG_CMD_LEADERS:
                    m.obj=page;
                    break;
			case GG_CMD_UNLOCK_ARCH:
                    m.obj=page;
                    break;
			case GG_CMD_SUBMIT_SCORE:
                    // The score stays a string here; BridgeHandler parses it with Long.parseLong.
                    m.obj=new String[]{page,data};
                    break;
			case GG_CMD_SOCIAL:
                    m.obj=new String[]{page,data};
                    break;
			case GG_CMD_CLOUD_SAVE:
                    // data2 is packed in, but the handler has no CLOUD_SAVE case, so this message
                    // has no effect there.
                    m.obj=new String[]{page,data,data2};
                    break;
			case GG_CMD_CLOUD_LOAD:
                    m.obj=page;
                    break;
			case GG_CMD_MUL_REALTIME_QUICKGAME:
                    // page, data and data2 carry min opponents, max opponents and variant, read by
                    // gg_StartQuickGame in that order.
                    m.obj=new String[]{page,data,data2};
                    break;
			case GG_CMD_MUL_INVITE:
                    m.obj=new String[]{page,data,data2};
                    break;
			case GG_CMD_RTMSG:
                    m.obj=page;
                    break;
			case GG_CMD_RTMSG_TO:
                    m.obj=new String[]{page,data};
                    break;
            case GG_CMD_SHARE_TEXT:
                m.obj=page;
                break;
            case GG_CMD_SHARE_PIC:
                m.obj=page;
                break;
		}
		gg_handler.sendMessage(m);
	}
	
	public void gg_alert(String s){
		gg_alert(s,null);
	}
    /**
     * A null title is passed through to the dialog builder; the one-argument form uses that.
     */
    public void gg_alert(String s,String t){
		new AlertDialog.Builder(this).setTitle(t).setMessage(s).setPositiveButton(android.R.string.ok,null).show();
	}
	
	/**
	 * The visibility check keeps a repeated SHOW_AD from calling resume again on an ad that is
	 * already showing; nothing happens when no ad view was created.
	 */
	@SuppressLint("WrongConstant") public void GG_ShowAdd() {
		if (mAdView!=null && mAdView.getVisibility()!=View.VISIBLE){
			CCLOG("SHOW AD");
			mAdView.setVisibility(View.VISIBLE);
            mAdView.resume();
		}
	}
	
	/**
	 * Pauses before hiding so the ad stops work while it is gone; a repeated HIDE_AD is skipped by
	 * the visibility check.
	 */
	@SuppressLint("WrongConstant") public void GG_HideAdd() {
		if (mAdView!=null && mAdView.getVisibility()!=View.GONE){
			CCLOG("HIDE_AD");
            mAdView.pause();
			mAdView.setVisibility(View.GONE);
		}
	}
	
	@SuppressLint("WrongConstant") public void GG_Toast(String s){
		Toast.makeText(this, s,Toast.LENGTH_SHORT).show();
	}
	
	public void GG_Goto_URL(String s) {
		Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(s));
	    startActivity(i);
	}
    /**
     * Any failure while starting the chooser is printed and swallowed, so native code gets no
     * error back.
     */
    public void GG_ShareText(String contentText) {
        // Share Text .
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, contentText);
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        }
        catch (Exception e){
            System.out.println(e.toString());
        }
    }
    /**
     * Reads the named image from the engine's writable folder, writes a PNG copy into the public
     * DCIM folder under the same name and shares it by a file URI.
     */
    public void GG_SharePic(String pictureName) {
        try {
             // decodeFile returns null if the file is missing or unreadable; the compress call
             // below then throws and the catch block ends the share.
             Bitmap picture = BitmapFactory.decodeFile(org.cocos2dx.lib.Cocos2dxHelper.getCocos2dxWritablePath() + "/" + pictureName);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            String file_name = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM) + File.separator + pictureName;
            File f = new File(file_name);
            // Deletes any earlier file with this name so the copy replaces it.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

            // Share Image
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            Uri screenshotUri = Uri.parse("file://" + file_name);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        }
        catch (Exception e){
            System.out.println(e.toString());
        }
    }
	
	/**
	 * getIdentifier returns 0 when no resource of that name and type exists.
	 */
	public int GG_GetResourceID(String name, String resType) {
		// Get Resource ID
		return getResources().getIdentifier(name, resType, getPackageName());
	}
	
	/**
	 * A name with no string resource gives ID 0, and getString then throws
	 * Resources.NotFoundException.
	 */
	public String GG_getStringValue(String s){
		// Get StringID
		return getString(GG_GetResourceID(s,"string"));
	}
	
	// ----------------------------------------------------
		// Start Leave Java Functions -----------------------
		// ----------------------------------------------------
    private RoomConfig.Builder gg_MakeBasicRoomConfigBuilder() {
        // Every room built here reports messages and status changes to this activity; callers add
        // auto-match, invitees or an invitation ID on top.
        return RoomConfig.builder(this)
                .setMessageReceivedListener(this)
                .setRoomStatusUpdateListener(this);
    }
	
    /**
     * Arguments arrive as strings from native code. For example "1", "3", "0" asks for one to
     * three auto-matched opponents with no variant, because the variant is set only when above 0.
     */
    public void gg_StartQuickGame(String _MIN_OPPONENTS, String _MAX_OPPONENTS,String _VariantID) {
		final int MIN_OPPONENTS = Integer.parseInt(_MIN_OPPONENTS),
		MAX_OPPONENTS =Integer.parseInt(_MAX_OPPONENTS);
		// The third argument is the exclusive bit mask; 0 means no role exclusion between matched
		// players.
		Bundle am = RoomConfig.createAutoMatchCriteria(MIN_OPPONENTS,MAX_OPPONENTS, 0);
        int VariantID = Integer.parseInt(_VariantID);
        RoomConfig.Builder roomConfigBuilder = gg_MakeBasicRoomConfigBuilder();
        roomConfigBuilder.setAutoMatchCriteria(am);
        if (VariantID>0) roomConfigBuilder.setVariant(VariantID);
        RoomConfig roomConfig = roomConfigBuilder.build();
        CCLOG("START QUICK GAME: Min: "+MIN_OPPONENTS+" Max: "+ MAX_OPPONENTS +" VariantID: "+ VariantID);
        // Creation is asynchronous; onRoomCreated gets the result and opens the waiting room.
        Games.RealTimeMultiplayer.create(mGoogleApiClient, roomConfig);
		gg_keepScreenOn();
		CCLOG("START QUICK GAME: Signed In Required");
	}
	
	/**
	 * Opens the player picker; the chosen players come back through onActivityResult under
	 * GG_RC_SELECT_PLAYERS.
	 */
	public void gg_Invite(String _MIN_OPPONENTS, String _MAX_OPPONENTS,String _VariantID) {
		final int MIN_OPPONENTS = Integer.parseInt(_MIN_OPPONENTS),
				MAX_OPPONENTS = Integer.parseInt(_MAX_OPPONENTS);
		// The true flag lets the picker offer auto-match slots, which are read later from the
		// EXTRA_MIN/MAX_AUTOMATCH_PLAYERS extras.
		Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(mGoogleApiClient,
				MIN_OPPONENTS, MAX_OPPONENTS, true);
        // Stored in a field because the variant is applied only when the picker's result arrives.
        gg_InviteVariantID = Integer.parseInt(_VariantID);
        CCLOG("GG_Invite: Variant =  "+gg_InviteVariantID);
        startActivityForResult(intent, GG_RC_SELECT_PLAYERS);
		CCLOG("INVITE: Signed In Required");
	}
			
    /**
     * A null ID means accept the invitation stored by onInvitationReceived; that stored ID is
     * cleared so it is accepted at most once.
     */
    public void gg_AcceptInviteToRoom(String InvitationID) {
        if (InvitationID==null){
            if (gg_incomingInvitationId==null){
                CCLOG("Dont Have Any Invitation!");
                // Tells native code there was nothing to accept instead of trying to join.
                GG_Bridge("MUL_INVITATION_EMPTY");
                return;
            }
            InvitationID = gg_incomingInvitationId;
            gg_incomingInvitationId = null;
        }
        CCLOG("Accepting invitation: "+ InvitationID);
        RoomConfig.Builder roomConfigBuilder = gg_MakeBasicRoomConfigBuilder();
        roomConfigBuilder.setInvitationIdToAccept(InvitationID);
        // Joining is asynchronous; onJoinedRoom gets the result.
        Games.RealTimeMultiplayer.join(mGoogleApiClient, roomConfigBuilder.build());
        gg_keepScreenOn();
    }
	
    /**
     * The chosen invitation comes back through onActivityResult under GG_RC_INVITATION_INBOX.
     */
    public void gg_SeeInvations() {
		// Seee incomming invitations
		Intent intent = Games.Invitations.getInvitationInboxIntent(mGoogleApiClient);
        startActivityForResult(intent, GG_RC_INVITATION_INBOX);
	}
	
	// ----------------------------------------------------
	// <<<<< GG GAMES >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	// ----------------------------------------------------	

    @Override public void onRoomCreated(int statusCode, Room room) {
        // Any status other than STATUS_OK shows the error dialog and sends MUL_ERROR, and no room
        // ID is recorded.
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            CCLOG("#1 ON ROOM CREATED FAILED");
            gg_showGameError();                         // Show error page
            return;
        }
		CCLOG("#1 ON ROOM CREATED SUCCESSFULL ID: "+ room.getRoomId()+" Room Variant: "+ room.getVariant());
        gg_roomId = room.getRoomId();                               // save room ID so we can leave cleanly before the game starts.
        gg_ShowWaitingRoom(room);                                   // show the waiting room UI
	}
	@Override public void onJoinedRoom(int statusCode, Room room) {

        if (statusCode != GamesStatusCodes.STATUS_OK) {
            CCLOG("#2 ON JOINED ROOM  FAILED");
            gg_showGameError();                                     // Show Error page
            return;
        }
		// Tells native code the room's variant before the waiting room opens, so the joining side
		// learns which variant the host chose.
		GG_Bridge("MUL_INV_JOINED",String.valueOf(room.getVariant()));
		CCLOG("#2 ON JOINED ROOM  SUCCESSFULL: RoomID: "+ room.getRoomId()+"  Room Variant: "+room.getVariant());
        gg_roomId = room.getRoomId();                               // save room ID so we can leave cleanly before the game starts.
        gg_ShowWaitingRoom(room);                                   // show the waiting room UI
	}

    @Override public  void onRoomConnected(int statusCode, Room room) {
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            CCLOG("#3 ON ROOM CONNECTED FAILED");
            gg_showGameError();                 // Show Error page
            return;
        }
        CCLOG("#3 ON ROOM CONNECTED SUCCESSFULL");
        // At this point the waiting room is normally still open; the game is started only when it
        // returns RESULT_OK.
        gg_UpdateRoom(room);
    }

	@Override public void onLeftRoom(int statusCode, String externalRoomId) {
        // called when we've successfully left the room (this happens a result of voluntarily leaving via a call to leaveRoom.
		CCLOG("#4 ON LEFT ROOM "+externalRoomId);
        // Reached after gg_leaveRoom's leave call; reported as a normal end, unlike
        // onDisconnectedFromRoom.
        gg_endGame(false);
    }

	@Override public void onConnectedToRoom(Room room) {
		CCLOG("-> ON CONNECTED TO ROOM");
        gg_roomId = room.getRoomId();                                   // record the room ID
        gg_Participants = room.getParticipants();                       // record the list of participants
        // Maps the signed-in player's ID to this room's participant ID, which differs from the
        // player ID and is what messages use.
        gg_MyId = room.getParticipantId(Games.Players.getCurrentPlayerId(mGoogleApiClient));
		CCLOG("ParticipantID:  "+gg_MyId);
	}

	@Override public void onDisconnectedFromRoom(Room room) {
		CCLOG("ON DISCONNECTED FROM ROOM: ID "+room.getRoomId());
        // Cleared first so later send or leave calls do nothing for a room that is gone.
        gg_roomId = null;
        // Reported as a forced end so native code can tell it apart from a chosen leave.
        gg_endGame(true);
	}

	@Override public void onP2PConnected(String participantId) {
		CCLOG("ON P2P CONNECTED");
    }

	@Override public void onP2PDisconnected(String participantId) {
		// One P2P  Connection of 2 peers Disconected
		CCLOG("ON P2P DISCONNECTED: "+participantId);
    }

    @Override public void onPeerDeclined(Room room, List<String> peersWhoDeclinedInvitation) {
        // called when we have a new or changed list of participants in the room.
		CCLOG("ON PEER DECLINED");
        gg_UpdateRoom(room);
	}
	@Override public void onPeerInvitedToRoom(Room room, List<String> peersInvitedToRoom) {
		CCLOG("ON PEER INVITED TO ROOM");
        gg_UpdateRoom(room);
	}
	@Override public void onPeerJoined(Room room, List<String> peersWhoJoined) {
		CCLOG("ON PEER JOINTED");
        gg_UpdateRoom(room);
			}

	@Override public void onPeerLeft(Room room, List<String> peersWhoLeft) {
		CCLOG("ON PEER LEFT");
        gg_UpdateRoom(room);
		// Each departed participant ID is sent to native code as its own DISCONNECTED event.
		for (String s:peersWhoLeft){
			GG_Bridge("DISCONNECTED",s);
		}
	}
	@Override public void onPeersConnected(Room room, List<String> peersWhoJoined) {
		CCLOG("ON PEERS CONNECTED");
		gg_UpdateRoom(room);
	}
	@Override public void onPeersDisconnected(Room room, List<String> peersWhoLeft) {
		CCLOG("ON PEERS DISCONNECTED");
		gg_UpdateRoom(room);
	}
	@Override public void onRoomAutoMatching(Room room) {
		CCLOG("ON ROOM AUTOMATCHING");
		gg_UpdateRoom(room);
	}
	@Override public void onRoomConnecting(Room room) {
		CCLOG("ON ROOM CONNECTING");
		gg_UpdateRoom(room);
	}
	/**
	 * The bytes are decoded with the platform default charset, matching the getBytes() call used
	 * when sending.
	 */
	@Override public void onRealTimeMessageReceived(RealTimeMessage rtm) {
        // Called when we receive a real-time message from the network.
        GG_Bridge_RTMSG(new String(rtm.getMessageData()),rtm.getSenderParticipantId());

    }

    /**
     * Sends one unreliable message to each participant whose status is joined, skipping this
     * device by comparing against gg_MyId.
     */
    void gg_broadcastData(String data) {
        //  Send to all peers
        if (gg_roomId!=null){
            for (Participant p:gg_Participants){
                if (p.getStatus()==Participant.STATUS_JOINED){
                    if (!p.getParticipantId().equals(gg_MyId)){
                        // Sending Data to Peer
                        Games.RealTimeMultiplayer.sendUnreliableMessage(mGoogleApiClient, data.getBytes(), gg_roomId, p.getParticipantId());
                    }
                }

            }
        }
    }

    /**
     * peerid must be a participant ID in the current room; no check is made against
     * gg_Participants.
     */
    void gg_sendTo(String data,String peerid) {
        //  Send to a single peer
        if (gg_roomId!=null){
            Games.RealTimeMultiplayer.sendUnreliableMessage(mGoogleApiClient, data.getBytes(), gg_roomId, peerid);
        }
    }



	/**
	 * Invitations that arrive while in a room are ignored; otherwise a newer invitation replaces
	 * any stored one.
	 */
	@Override public void onInvitationReceived(Invitation invitation) {
        if (gg_roomId==null){
            CCLOG(">>>>>>> onInvitationReceived <<<<<<<<<< Variant: "+invitation.getVariant());
            gg_incomingInvitationId = invitation.getInvitationId();
            GG_Bridge("MUL_INVITATION",invitation.getInviter().getDisplayName(),String.valueOf(invitation.getVariant()));
        }
	}
	/**
	 * Only the stored invitation is cleared; removal of any other invitation produces no event.
	 */
	@Override public void onInvitationRemoved(String invitationId) {
        CCLOG(">>>>>>> onInvitationRemoved <<<<<<<<<<");
        if (invitationId!=null){
            if (gg_incomingInvitationId!=null && gg_incomingInvitationId.equals(invitationId)){
                gg_incomingInvitationId = null;
                GG_Bridge("MUL_INVITATION_CANCEL");
            }
        }
	}
	
	// ----------------------------------------------------
	// <<< Waiting Room ----->
	// ----------------------------------------------------
    // Show the waiting room UI to track the progress of other players as they enter the room and get connected.
    void gg_ShowWaitingRoom(Room room) {
		// Integer.MAX_VALUE means the waiting room does not offer to start early; it returns
		// RESULT_OK only once every participant is connected.
		int MIN_PLAYERS = Integer.MAX_VALUE;
		Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(mGoogleApiClient, room, MIN_PLAYERS);
        startActivityForResult(i, GG_RC_WAITING_ROOM);
    }

	// Check Participants Carefully
    void gg_UpdateRoom(Room room) {
        // A null room leaves the previous participant list in place.
        if (room != null) {
            gg_Participants = room.getParticipants();
        }
    }
	
	@Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Cocos2dxActivity handles its own results first; request codes not listed below, such as
        // GG_RC_UNUSE, end there.
        super.onActivityResult(requestCode, responseCode, intent);
		
        switch (requestCode) {
            case RC_SIGN_IN:
                // Clears the flag so onConnectionFailed may show a resolution again; it connects
                // again only when the user finished sign-in.
                mResolvingConnectionFailure = false;
                if (responseCode == Activity.RESULT_OK) mGoogleApiClient.connect();
                break;

            case GG_RC_SELECT_PLAYERS:
                // we got the result from the "select players" UI -- ready to create the room
                gg_HandleSelectPlayersResult(responseCode, intent);
                break;

            case GG_RC_INVITATION_INBOX:
                // we got the result from the "select invitation" UI (invitation inbox). We're
                // ready to accept the selected invitation:
                gg_HandleInvitationInboxResult(responseCode, intent);
                break;

            case GG_RC_WAITING_ROOM:
                // we got the result from the "waiting room" UI.
                switch (responseCode) {
					case Activity.RESULT_OK:
						// ready to start playing
						CCLOG("Starting game (waiting room returned OK).");
                        gg_startGame();
						return;
					case Activity.RESULT_CANCELED:
						CCLOG("Starting game (waiting room returned CANCEL).");
						GG_Bridge("MUL_ABORT_WAIT");
                        gg_leaveRoom();
						return;
					case GamesActivityResultCodes.RESULT_LEFT_ROOM:
                        // player actively indicated that they want to leave the room
						CCLOG("Starting game (waiting room returned LEFT ROOM).");
						GG_Bridge("MUL_ABORT_WAIT");
                        gg_leaveRoom();
						return;
					default:
						CCLOG("Starting game (waiting room returned UNKNOW).");
						GG_Bridge("MUL_ABORT_WAIT");
                        gg_leaveRoom();
						return;

				}
        }
    }

    // ----------------------------------------------------
	// <<< Start Game >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	// ----------------------------------------------------
    void gg_startGame(){
		CCLOG("START GAME");
    	// Sent only after the waiting room returns RESULT_OK.
    	GG_Bridge("MUL_START_GAME");
	}

    void gg_endGame(boolean _Forced){
		CCLOG("END GAME");
    	GG_Bridge(_Forced?"MUL_END_GAME_FORCED":"MUL_END_GAME");
	}


	// ----------------------------------------------------
	// <<< Leave Room >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	// ----------------------------------------------------	
    void gg_leaveRoom() {
        CCLOG("LEAVE ROOM CALLED");
        // The ID is cleared after the leave call so a second call, such as the one in onStop, does
        // nothing; the result arrives in onLeftRoom.
        if (gg_roomId != null) {
            CCLOG("LEAVING ROOM ID: "+gg_roomId);
            Games.RealTimeMultiplayer.leave(mGoogleApiClient, this, gg_roomId);
            gg_roomId = null;
        } 
    }



    /**
     * Builds a room from the picker's result: the chosen invitees, optional auto-match slots and
     * the variant stored by gg_Invite.
     */
    private void gg_HandleSelectPlayersResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            CCLOG("Select players UI cancelled, " + response);
                GG_Bridge("MUL_CANCEL_INVITE");
            return;
        }

        CCLOG("Select players UI succeeded");

        // get the invitee list
        final ArrayList<String> invitees = data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
        CCLOG("Invitee count: " + invitees.size());

        // get the automatch criteria
        Bundle autoMatchCriteria = null;
        int minAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
        int maxAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);

        // Auto-match criteria are added only when the picker asked for at least one slot; with
        // both values 0 the room holds only invitees.
        if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
            autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
                    minAutoMatchPlayers, maxAutoMatchPlayers, 0l);
            CCLOG("Automatch criteria: " + autoMatchCriteria);
        }

        // create the room
        CCLOG("Creating room...");
        RoomConfig.Builder roomConfigBuilder = gg_MakeBasicRoomConfigBuilder();
        roomConfigBuilder.addPlayersToInvite(invitees);
        if (autoMatchCriteria != null) {
            roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
             CCLOG("AUTO MATCH CRITERIA: MIN:"+minAutoMatchPlayers +"  MAX: "+maxAutoMatchPlayers);
        }
        // Applied once and reset, so a later invite without a variant does not reuse this one.
        if (gg_InviteVariantID>0){
            roomConfigBuilder.setVariant(gg_InviteVariantID);
            CCLOG("Room Invite Set VariantID: "+gg_InviteVariantID);
            gg_InviteVariantID = 0;
        }
        RoomConfig roomConfig = roomConfigBuilder.build();
        Games.RealTimeMultiplayer.create(mGoogleApiClient, roomConfig);

        // prevent screen from sleeping during handshake
        gg_keepScreenOn();

        CCLOG("Room created, waiting for it to be ready...");

    }
	/**
	 * A successful result carries the chosen invitation as a parcelable extra, which is joined
	 * through gg_AcceptInviteToRoom.
	 */
	private void gg_HandleInvitationInboxResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            CCLOG("invitation inbox UI cancelled, " + response);
            GG_Bridge("MUL_CANCEL_INBOX");
            return;
        }

        CCLOG("Invitation inbox UI succeeded.");
        Invitation inv = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
        gg_AcceptInviteToRoom(inv.getInvitationId());          // accept invitation
    }
	
	// ----------------------------------------------------
		// End Leave Java Functions --------------------------
		// ----------------------------------------------------
		
		// ----------------------------------------------------
		// Start Leave GG JAVA Bridge --------------------------
		// ----------------------------------------------------
	 	static class InboxRunnable implements Runnable {
        	/**
        	 * Holds the command followed by up to two arguments for the native inbox call.
        	 */
        	private final String[] args;
	        InboxRunnable(String[] _args) {
	        	args = _args;	        }
        
        @Override
        public void run() {
            // Missing arguments are filled with empty strings; for example GG_Bridge("MUL_ERROR")
            // calls GGCppInbox("MUL_ERROR", "", ""). With more than three arguments only the first
            // is passed.
            if (args.length==3)
                GGCppInbox(args[0],args[1],args[2]);
            else if (args.length==2)
                GGCppInbox(args[0],args[1],"");
            else
            	GGCppInbox(args[0],"","");

        }
    }
        /**
         * Runs the native call on the GL thread, which needs gg_app, so it can only be used after
         * onCreate has run.
         */
        public static void GG_Bridge(String ... args){
        	GGAndroidBase.gg_app.runOnGLThread(new InboxRunnable(args));
		}
        static class RtmsgRunnable implements Runnable {
            // RTMSG
            private final String json;
            private final String sender;
            RtmsgRunnable(String _json,String _sender) {
                json = _json;sender = _sender;	}
        
        @Override
        public void run() {
			GGCppRTMSG(json,sender);

        }
	}

        /**
         * Delivers received messages through the GL thread, the same path as GG_Bridge.
         */
        public static void GG_Bridge_RTMSG(String json,String sender){
        	GGAndroidBase.gg_app.runOnGLThread(new RtmsgRunnable(json,sender));
		}
        
    /**
     * Created in a static field, so it uses the looper of the thread that first initialised this
     * class; every command runs there.
     */
    static class BridgeHandler extends Handler {
		public void handleMessage(Message msg) {
			// Messages that arrive before onCreate has set gg_app are dropped.
			if (gg_app!=null){
			switch (msg.what){
				case GG_CMD_ALERT:gg_app.gg_alert((String) msg.obj);break;
				case GG_CMD_TOAST:gg_app.GG_Toast((String) msg.obj);break;
				case GG_CMD_SHOW_AD:gg_app.GG_ShowAdd();break;
				case GG_CMD_HIDE_AD:gg_app.GG_HideAdd();break;
				case GG_CMD_GOTO_URL:gg_app.GG_Goto_URL((String) msg.obj);break;
				case GG_CMD_SIGN_IN:gg_app.mGoogleApiClient.connect();break;
				// Signs out of the Games API and then disconnects the client; signing in again
				// goes through GG_CMD_SIGN_IN.
				case GG_CMD_SIGN_OUT:Games.signOut(gg_app.mGoogleApiClient);gg_app.mGoogleApiClient.disconnect();break;
				case GG_CMD_LEADERS:gg_app.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gg_app.mGoogleApiClient,(String) msg.obj),GG_RC_UNUSE);break;
				case GG_CMD_ARCHIEVES:gg_app.startActivityForResult(Games.Achievements.getAchievementsIntent(gg_app.mGoogleApiClient),GG_RC_UNUSE);break;
				case GG_CMD_SUBMIT_SCORE:{
					String[] msgobj = (String[])msg.obj;
					// A score that is not a valid long makes parseLong throw here.
					Games.Leaderboards.submitScore(gg_app.mGoogleApiClient,msgobj[0],Long.parseLong(msgobj[1]));
				}
				break;
				case GG_CMD_UNLOCK_ARCH:Games.Achievements.unlock(gg_app.mGoogleApiClient,(String) msg.obj);break;
				case GG_CMD_MUL_LEAVE_ROOM:gg_app.gg_leaveRoom();break;

                case GG_CMD_MUL_REALTIME_QUICKGAME :{
					String[] msgobj = (String[])msg.obj; 
						gg_app.gg_StartQuickGame(msgobj[0],msgobj[1],msgobj[2]);
					}
					break;
					case GG_CMD_MUL_INVITE :{
						String[] msgobj = (String[])msg.obj; 
						gg_app.gg_Invite(msgobj[0],msgobj[1],msgobj[2]);
					}
					break;
                // Passes null so the stored incoming invitation is used.
                case GG_CMD_MUL_ACCEPT_INV :gg_app.gg_AcceptInviteToRoom(null);break;
                case GG_CMD_MUL_SEE_INV :gg_app.gg_SeeInvations();break;
                case GG_CMD_RTMSG :gg_app.gg_broadcastData((String)msg.obj);break;
                case GG_CMD_RTMSG_TO:{
                    String[] msgobj = (String[])msg.obj;
                    gg_app.gg_sendTo(msgobj[0],msgobj[1]);
                }
                break;
                case GG_CMD_SHARE_TEXT :gg_app.GG_ShareText((String) msg.obj);break;
                case GG_CMD_SHARE_PIC :gg_app.GG_SharePic((String) msg.obj);break;
				
				}
			}
        }
		
	} 
    void gg_showGameError() {
        // Shows the dialog locally and also sends MUL_ERROR so native code can leave its
        // multiplayer screen.
        gg_alert(getString(R.string.game_problem));
        GG_Bridge("MUL_ERROR");
    }

    void gg_keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    void gg_stopKeepingScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
	
    /**
     * Returns at most the last three characters of the player ID. For example a missing player
     * gives "anonymous", length 9, so substring(6) is "ous"; an ID of two characters is returned
     * whole because the start is clamped to 0.
     */
    String gg_getPlayerName() {
		Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);
		String pid =(p==null)?"anonymous":p.getPlayerId();
		return pid.substring(Math.max(0,pid.length()-3));
    }
	
	@Override
    public void onStop() {
		CCLOG("ON STOP");
        // Leaving on stop keeps no room open while the activity is not visible.
        gg_leaveRoom();
        gg_stopKeepingScreenOn();
        super.onStop();
    }
	@Override
    public void onStart() {
		CCLOG("ON START");
		// When the client is already connected, onConnected will not fire again, so the sign-in
		// event is sent here instead; otherwise connect() leads to onConnected or
		// onConnectionFailed.
		if (mGoogleApiClient!=null){
	        if (mGoogleApiClient.isConnected()){
					CCLOG("SignInSucceeded On Start");
	                GG_Bridge("SIGN_IN_SUCCEEDED",gg_getPlayerName());	
        	}
			else {
				CCLOG("Connect");
				mGoogleApiClient.connect();
			}
		}
        gg_keepScreenOn();
        super.onStart();
    }
	
	@Override
	public void onConnected(Bundle connectionHint) {
		CCLOG("SignInSucceeded");
		// Registering here means invitations reach onInvitationReceived only while signed in.
		Games.Invitations.registerInvitationListener(mGoogleApiClient, this);
		GG_Bridge("SIGN_IN_SUCCEEDED",gg_getPlayerName());
	}
	@Override
	public void onConnectionSuspended(int cause) {
		CCLOG("Connection suspended, connecting again");
		// Reconnects at once after a suspension, with no limit on retries.
		mGoogleApiClient.connect();
	}
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		CCLOG("SignInFailed");
		// Only one resolution is shown at a time; its result comes back as RC_SIGN_IN.
		if (mResolvingConnectionFailure || !result.hasResolution()) return;
		mResolvingConnectionFailure = true;
		try {
			result.startResolutionForResult(this, RC_SIGN_IN);
		} catch (IntentSender.SendIntentException e) {
			// If the resolution screen cannot be started, the flag is reset and a plain connect is
			// tried instead.
			mResolvingConnectionFailure = false;
			mGoogleApiClient.connect();
		}
	}
	
	// ----------------------------------------------------
		// End Leave GG JAVA Bridge --------------------------
		// ----------------------------------------------------
			
		// ----------------------------------------------------
		// Start Life Cycles----------------------------------
		// ----------------------------------------------------
		
	// Singleton instance
		private static GGAndroidBase gg_app = null;
		/**
		 * Shared by every GG_JAVA_* entry point; see BridgeHandler for the thread it runs on.
		 */
		private static Handler gg_handler = new BridgeHandler();
		private RelativeLayout gadview;
		
		// Load C++ Lib
		static {
				// Loads the native engine when the class is initialised, before any native method
				// here can be called.
				System.loadLibrary("cocos2dcpp");
			}
		
		// Cocos Engine Entry
	@SuppressLint("WrongConstant") @Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else so BridgeHandler and GG_Bridge can reach this instance.
		gg_app=this;
		// The client is only built here; the first connect() happens in onStart.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Games.API)
				.build();
		CCLOG("LAYOUT");
		setContentView(R.layout.main);
		mGLSurfaceView = findViewById(R.id.game_gl_surfaceview);
		// Requests 5-6-5 bits of red, green and blue, no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		mGLSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
		mGLSurfaceView.setKeepScreenOn(true);
        // When ads are off, mAdView stays null and every ad method and lifecycle hook skips its ad
        // work.
        if(Ads_Static_Data.is_Ads_Active == true ) // Show Static Ads.
        {
            mAdView= new com.google.android.gms.ads.AdView(this);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

            mAdView.setAdUnitId(Ads_Static_Data.ADMOB_BANNER);

            RelativeLayout layout = findViewById(R.id.adView);
            layout.addView(mAdView);

            mAdView.setVisibility(View.VISIBLE);
            mAdView.setBackgroundColor(Color.BLACK);
            // The second call overrides the first, so the banner ends with a transparent
            // background.
            mAdView.setBackgroundColor(Color.TRANSPARENT);

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

	}
    /**
     * True while a sign-in resolution screen is open; cleared in onActivityResult under RC_SIGN_IN
     * or when starting it fails.
     */
    private boolean mResolvingConnectionFailure = false;

	/**
	 * Request code for the sign-in resolution, distinct from the GG_RC_ codes so onActivityResult
	 * can tell them apart.
	 */
	private static final int RC_SIGN_IN = 9001;

    private com.google.android.gms.ads.AdView mAdView = null;

    @Override
    public void onPause() {

        // Pauses the ad before the engine's own pause work in super.onPause.
        if(mAdView !=null) {
            CCLOG("Ad Paused");
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The engine resumes first, then the ad.
        super.onResume();
        if(mAdView !=null) {
            CCLOG("Ad Resumed");
            mAdView.resume();
        }

    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is torn down.
        if(mAdView !=null) {
            CCLOG("Ad Destroy");
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
