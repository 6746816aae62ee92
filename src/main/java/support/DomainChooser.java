package support;

/**
 * Defines logic to pick domain
 */
public interface DomainChooser {
  /**
   * Each call returns one of the Domain constants.
   */
  Domain chooseDomain();
}
