package app.binding;

/**
 * Plain mutable holder. Unset fields stay null or zero.
 */
public final class VideoClarity {
    public String label;
    public int height;
    public int width;
    public int bitrate;
}
