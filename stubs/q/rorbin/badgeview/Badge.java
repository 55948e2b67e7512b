// Stand-in for BadgeView (q.rorbin.badgeview): a number badge drawn over a target view; the setters
// return the badge for chaining.
package q.rorbin.badgeview;

public interface Badge {

    /** Shows {@code badgeNum}; 0 (or less) hides the badge. */
    Badge setBadgeNumber(int badgeNum);

    /** Corner or edge of the target the badge sits at (android.view.Gravity flags). */
    Badge setBadgeGravity(int gravity);

    /** Distance from the gravity edges, in dp when {@code isDpValue}, else px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Text size, in sp when {@code isSpValue}, else px. */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Space around the number, in dp when {@code isDpValue}, else px. */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);
}
