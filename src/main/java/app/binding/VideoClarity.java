package app.binding;

/**
 * Plain mutable holder. Unset fields stay null or zero.
 */
public final class VideoClarity {
    public String label;
    public int height;
    public int width;
    public int bitrate;
    public int trackIndex;
    public int groupIndex;

    /**
     * The label of a video height: the standard height it rounds down to, e.g. 1088 gives "1080P".
     * Heights under 360 keep their own number, and an unknown height (0) reads "Auto".
     */
    public static String heightLabel(int height) {
        for (int standard : new int[]{2160, 1440, 1080, 720, 480, 360}) {
            if (height >= standard) {
                return standard + "P";
            }
        }
        return height > 0 ? height + "P" : "Auto";
    }
}
