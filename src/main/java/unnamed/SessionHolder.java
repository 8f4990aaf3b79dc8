/*
 * Holds a ProfileSnapshot and hands it to the ProtoParcelable base through getValue; unlike the
 * other holders, its CREATOR comes from SessionCreatorFactory.
 */
package unnamed;

import android.os.Parcelable;

public final class SessionHolder extends ProtoParcelable {
	public static final Parcelable.Creator CREATOR = new SessionCreatorFactory(1);
	public final ProfileSnapshot session;

	public SessionHolder(ProfileSnapshot value) {
	   super();
	   this.session = value;
	}

	@Override
	public final ProtoValue getValue() {
	   return this.session;
	}
}
