/*
 * Runs Initializer classes named in a metadata Bundle, each one after its dependencies, and caches
 * every created result in one process-wide instance. discoverComponents collects the matching
 * classes into discovered and calls initializeComponent for each of them, passing one shared set
 * of classes that are still being built. initializeComponent recurses into dependencies, uses that
 * set to detect cycles and stores results in initialized, so later requests get the cached object
 * back.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

  /**
   * volatile lets the unlocked first check in getInstance see a fully constructed instance.
   */
  public static volatile AppInitializer instance;

  public static final Object lock = new Object();

  public final Context context;
  
  public final HashSet discovered;
  
  public final HashMap initialized;

  public AppInitializer(Context context) {
    // Keeping the application context stops the long-lived singleton from holding a shorter-lived
    // context such as an Activity.
    this.context = context.getApplicationContext();
    discovered = new HashSet();
    initialized = new HashMap();
  }

  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public final void discoverComponents(Bundle bundle) {
    // metadata value that marks an initializer entry
    String componentsString = this.context.getString(2132017254);
    if (bundle != null) {
      try {
        HashSet components = new HashSet();
        for (String key : bundle.keySet()) {
          HashSet discoveredComponents = discovered;
          if (componentsString.equals(bundle.getString(key, null))) {
            Class clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              discoveredComponents.add(clazz);
            }
          }
        }
        for (Class component : (HashSet<Class>) discovered) {
          initializeComponent(component, components);
        }
        return;
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  public final Object initializeComponent(Class component, HashSet components) {
    HashMap initialized = this.initialized;
    try {
      if (androidx.tracing.Trace.isEnabled()) {
        androidx.tracing.Trace.beginSection(component.getSimpleName());
      }
      // Example: A depends on B and B depends on A. A's call adds A and B's call adds B, then the
      // nested request for A finds A here. The resulting IllegalStateException reaches the caller
      // wrapped in StartupException by each enclosing catch.
      if (components.contains(component)) {
        throw new IllegalStateException(
            String.format("Cannot initialize %s. Cycle detected.", component.getName()));
      }
      Object result;
      if (!initialized.containsKey(component)) {
        components.add(component);
        try {
          Initializer instance = ((Initializer) component.getDeclaredConstructor().newInstance());
          List dependencies = instance.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class dependency : (List<Class>) dependencies) {
              if (!initialized.containsKey(dependency)) {
                initializeComponent(dependency, components);
              }
            }
          }
          result = instance.create(this.context);
          // Removing the class before caching it leaves only the current path in the set. In a
          // diamond, where B and C both need D, D is built once and C then finds it cached instead
          // of reporting a cycle.
          components.remove(component);
          initialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = initialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
