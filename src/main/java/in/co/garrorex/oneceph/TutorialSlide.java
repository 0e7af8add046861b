/*
 * Holds the text, colour and image resource ids of one tutorial slide, and flattens them to a
 * Parcel and back so slides can be passed between Android components.
 */
package in.co.garrorex.oneceph;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One slide of the tutorial: a title, a description, a background colour resource, and two image
 * resources (alternateImage is shown when image is 0).
 */
public class TutorialSlide implements Parcelable {
    public String title;
    public String description;
    public int colour;
    public int image;
    public int alternateImage;

    public TutorialSlide(String title, String description, int colour, int image, int alternateImage) {
        this.title = title;
        this.description = description;
        this.colour = colour;
        this.image = image;
        this.alternateImage = alternateImage;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: two strings, then colour,
     * image and alternateImage as ints. Changing the order on one side only would put values into
     * the wrong fields without any error.
     */
    public static final Creator<TutorialSlide> CREATOR = new Creator<TutorialSlide>() {
        @Override
        public TutorialSlide createFromParcel(Parcel in) {
            return new TutorialSlide(in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public TutorialSlide[] newArray(int size) {
            return new TutorialSlide[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        out.writeInt(colour);
        out.writeInt(image);
        out.writeInt(alternateImage);
    }
}
