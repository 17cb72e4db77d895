/**
 * Tests whether two axis-aligned rectangles overlap, counting touching edges as overlap; the
 * vertical gap is checked first.
 */
public final class Collision {

    public static final boolean overlaps(int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
        if (otherY + otherHeight < y || otherY > y + height) {
            return false;
        }
        return otherX + otherWidth >= x && otherX <= x + width;

    }
}
