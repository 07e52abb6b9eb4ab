// Stand-in for a Play Games invitation (a game's server, not rebuilt), made by whoever plays the
// service.
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

public final class Invitation implements Parcelable {
    private final String mInvitationId;
    private final Participant mInviter;
    private final int mVariant;

    public Invitation(String invitationId, Participant inviter, int variant) {
        mInvitationId = invitationId;
        mInviter = inviter;
        mVariant = variant;
    }

    public String getInvitationId() {
        return mInvitationId;
    }

    public Participant getInviter() {
        return mInviter;
    }

    public int getVariant() {
        return mVariant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id and variant are parcelled; the inviter is dropped, unlike a real invitation.
        dest.writeString(mInvitationId);
        dest.writeInt(mVariant);
    }
}
