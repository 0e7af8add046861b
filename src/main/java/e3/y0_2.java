package e3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One slide of the tutorial: title f, description g, background colour resource h, and the image
 * resources i and j (j is shown when i is 0).
 */
public class y0_2 implements Parcelable {
    public String f;
    public String g;
    public int h;
    public int i;
    public int j;

    public y0_2(String title, String description, int colour, int image, int alternateImage) {
        f = title;
        g = description;
        h = colour;
        i = image;
        j = alternateImage;
    }

    public static final Creator<y0_2> CREATOR = new Creator<y0_2>() {
        @Override
        public y0_2 createFromParcel(Parcel in) {
            return new y0_2(in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public y0_2[] newArray(int size) {
            return new y0_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(f);
        out.writeString(g);
        out.writeInt(h);
        out.writeInt(i);
        out.writeInt(j);
    }
}
