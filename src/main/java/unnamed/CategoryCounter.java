package unnamed;

/**
 * Counts the system and the other (data) apps of one app category; the package that creates the
 * counter is counted by the constructor.
 */
public final class CategoryCounter {
    public int systemCount;
    public int dataCount;

    public CategoryCounter(boolean isSystemApp) {
        if (isSystemApp) {
            systemCount = 1;
        } else {
            dataCount = 1;
        }
    }
}
