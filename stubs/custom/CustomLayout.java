// Stands in for the puzzle library's theme-carrying slant layout base.
package custom;

import slant.SlantLayout;

public abstract class CustomLayout extends SlantLayout {
    public int themeId;
}
