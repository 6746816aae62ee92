package analytics;

/**
 * Holds only the shared defaults object, exposed under the name Companion.
 */
public interface Constants {

  ConfigDefaults Companion = ConfigDefaults.instance;

}
