// Stand-in for the sign-in SDK's sign-in details parcel (carries nothing).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInDetails implements Parcelable {
    public static final Parcelable.Creator<SignInDetails> CREATOR = new Parcelable.Creator<SignInDetails>() {
        @Override
        public SignInDetails createFromParcel(Parcel in) {
            return new SignInDetails();
        }

        @Override
        public SignInDetails[] newArray(int size) {
            return new SignInDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
