/*
 * Stores a grid of bytes as rows indexed by y, with get and set taking x first, and prints the
 * grid as text with two characters per cell.
 */
package app.qrcode.matrix;

/**
 * 内部有一个bytes[][]变量  没有将二维数组转化为1维的
 */
public final class ByteMatrix {
    
    /**
     * Row-major layout: bytes[y] is row y, holding width cells.
     */
    public final byte[][] bytes;
    public final int width;
    public final int height;
    
    public ByteMatrix(int width, int height) {
        // Allocates height rows of width cells each, with all cells zero at start.
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    /**
     * 将指定坐标的byte设置成另外一个值
     */
    public void set(int x, int y, int value) {
        // The int value is truncated to a byte, so 256 stores 0 and -1 stays -1.
        bytes[y][x] = (byte) value;
    }

    /**
     * 根据布尔值 设置 指定位置的byte
     */
    public void setBoolean(int x, int y, boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    /**
     * 从bytes中获取数据并  附加在  StringBuilder上
     * 如果bytes中对应的位置上的byte是0 则拼接一个空格和0
     *
     * 如果bytes中对应的位置上的byte是1  则拼接一个空格和1
     *
     * 如果是其他值  则拼接2个空格
     */
    @Override
    public String toString() {
        // The capacity covers two characters per cell plus two, but each row adds a newline too. A
        // 3 by 3 matrix reserves 20 characters and needs 21, so the builder grows past the initial
        // capacity.
        StringBuilder result = new StringBuilder(2 * width * height + 2);

        for (int y = 0; y < height; ++y) {
            byte[] bytesY = bytes[y];
            for (int x = 0; x < width; ++x) {
                switch (bytesY[x]) {
                case 0:
                    result.append(" 0");
                    break;
                case 1:
                    result.append(" 1");
                    break;
                default:
                    result.append("  ");
                    break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
