package chat.linetalk;

/**
 * Implemented by the fragment component, which fills LineUserListFragment's fields.
 */
public interface LineTalkInjector {
  void injectLineUserListFragment(LineUserListFragment lineUserListFragment);
}
