package app.ui2;

/**
 * The companion object of BaseFragment; it holds no members.
 */
public final class BaseFragmentCompanion {
}
