package app.orca.talk;

/**
 * Implemented by the fragment component for OrcaUserListFragment.
 */
public interface OrcaTalkInjector {
  void injectOrcaUserListFragment(OrcaUserListFragment orcaUserListFragment);
}
