/*
 * Value holder for three screen flags, which NavigationListener builds from destination arguments.
 * It provides field-by-field equality, a matching hash and a readable toString.
 */
package app.navigation;

public final class NavigationConfiguration {
  /**
   * The flags are boxed and never checked, so a null in any of them makes equals and hashCode
   * throw NullPointerException.
   */
  public final Boolean hideBottomNavigation;
  public final Boolean hideAppBar;
  public final Boolean disableDrawer;
  
  public NavigationConfiguration(Boolean hideBottomNavigation, Boolean hideAppBar, Boolean disableDrawer) {
    super();
    this.hideBottomNavigation = hideBottomNavigation;
    this.hideAppBar = hideAppBar;
    this.disableDrawer = disableDrawer;
  }
  
  @Override
  public final boolean equals(Object other) {
    // The same reference is equal at once. Anything that is not a NavigationConfiguration, null
    // included, is unequal. Otherwise all three flags must match.
    if (this != other)
      if (other instanceof NavigationConfiguration) {
        NavigationConfiguration navigationConfiguration = (NavigationConfiguration)other;
        if (!this.hideBottomNavigation.equals(navigationConfiguration.hideBottomNavigation) || 
          !this.hideAppBar.equals(navigationConfiguration.hideAppBar) || 
          !this.disableDrawer.equals(navigationConfiguration.disableDrawer))
          return false; 
      } else {
        return false;
      }  
    return true;
  }
  
  @Override
  public final int hashCode() {
    // A 31-multiplier combine over the same three fields that equals compares, so equal objects
    // hash alike.
    int result = this.hideBottomNavigation.hashCode();
    result = result * 31 + this.hideAppBar.hashCode();
    result = result * 31 + this.disableDrawer.hashCode();
    return result;
  }
  
  @Override
  public final String toString() {
    return "NavigationConfiguration(hideBottomNavigation=" + this.hideBottomNavigation + ", hideAppBar=" + this.hideAppBar + ", disableDrawer=" + this.disableDrawer + ')';
  }
}
