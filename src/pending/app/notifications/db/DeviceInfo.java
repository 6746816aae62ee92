/*
 * Implements several unrelated callback and factory interfaces on one class with no instance
 * fields. One group sets up an HTTP plugin: prepare builds it from a configuration block, getKey
 * returns its key, and install attaches request and response interceptors to a client. Another
 * group inspects SSL sockets by class name or by superclass to choose and build an adapter. Static
 * helpers read the app version name, the total memory in megabytes (cached in a shared static
 * field) and whether a path is not a class file. The rest log failures, create key pair generators
 * and create new objects.
 */
package app.notifications.db;

import android.content.Context;

import android.content.pm.PackageManager;

import android.util.Log;

import androidx.lifecycle.p1_2;

import com.airbnb.epoxy.m0;

import g0.PluginOption;

import gt.IntParser;

import java.io.IOException;

import java.io.RandomAccessFile;

import java.security.KeyPairGenerator;

import java.security.Provider;

import java.util.regex.Matcher;

import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

import pv.ContextHandle;

public final class DeviceInfo implements j7.Listener, m0, zq.ComposableLambdaBody, go.Alignment, jv.AppComponent, lo.DeleteIdentityContinuation, lm.CheckSessionContinuation {
   public static final boolean isNotClassFile(ContextHandle path) {
      ContextHandle root = qv.NavHeaderBinding.DEFAULT;
      String name = path.name();
      // True for any name not ending in .class; for example Foo.class gives false and Foo.kt gives
      // true.
      return !IntParser.endsWith(name, ".class", true);
   }

   @Override
   public void b(String key) {
   }

   @Override
   public void onFailure(Exception e) {
      Log.e("OptionalModuleUtils", "Failed to check feature availability", e);
   }

   @Override
   public void install(Object plugin, tq.Client client) {
      // The plugin must be an HttpPlugin, such as the one prepare returns, or this cast throws
      // ClassCastException.
      fr.HttpPlugin httpPlugin = (fr.HttpPlugin)plugin;
      httpPlugin.getClass();
      client.getClass();
      // Whether the client's engine lists this capability is computed once and handed to both
      // interceptors, so they see the same flag.
      boolean supported = client.engine.supportedCapabilities().contains(fr.DeleteRequestContinuation.INSTANCE);
      fr.NavHeaderBinding requestInterceptor = new fr.NavHeaderBinding(httpPlugin, null, supported);
      // The request interceptor is registered before the response interceptor, each at its own
      // pipeline phase.
      client.requestPipeline.intercept(gr.DeleteRequestContinuation.PHASE, requestInterceptor);
      cr.ResponseInterceptor responseInterceptor = new cr.ResponseInterceptor(httpPlugin, null, supported);
      client.responsePipeline.intercept(hr.ResponsePhase.PHASE, responseInterceptor);
   }

   @Override
   public Object create(p1_2 extras) {
      rp.DeleteRequestContinuation dependency = (rp.DeleteRequestContinuation)extras.a(rp.DeleteRequestContinuation.class);
      // A new object is created on every call; nothing is cached.
      sp.Component component = new sp.Component();
      return component;
   }

   @Override
   public void stop() {
   }

   @Override
   public jv.ArrayUtils createAdapter(SSLSocket socket) throws NoSuchMethodException {
      Class socketClass;
      Class originalClass = socketClass = socket.getClass();
      // Climbs from the socket's own class upward until a class whose simple name is
      // OpenSSLSocketImpl. A class with that name matches at once, and one that directly extends
      // it matches after one step.
      while(!socketClass.getSimpleName().equals("OpenSSLSocketImpl")) {
         socketClass = socketClass.getSuperclass();
         if(socketClass == null) {
            // Going past Object without a match means no superclass qualifies, so the search fails
            // with the original type in the message.
            throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + originalClass);
         }
      }
      // The adapter is built from the matched superclass, not from the socket's concrete class.
      return new jv.DeleteIdentityContinuation(socketClass);
   }

   public static String getAppVersion(Context context) {
      try {
         String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
         // Falls back to 1.0 when the package has no version name; a missing package also ends in
         // 1.0, after the log line below.
         return versionName == null ? "1.0" : versionName;
      }
      catch(PackageManager.NameNotFoundException e) {
      }
      int level = vu.DeleteIdentityContinuation.LEVEL;
      vu.CheckSessionContinuation.INSTANCE.delegate.getClass();
      vu.ContextHandle.log("[DeviceInfo] No app version found");
      return "1.0";
   }

   @Override
   public Object getInstance(String algorithm, Provider provider) {
      try {
         // A null provider uses the default lookup across installed providers; otherwise only the
         // given provider is asked.
         KeyPairGenerator keyPairGenerator = provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
         return keyPairGenerator;
      }
      catch(Throwable thrown) {
         // Any failure, checked or not, propagates unchanged and unwrapped; sneakyThrow never
         // returns, so the throw keyword only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean matchesSocket(SSLSocket socket) {
      String className = socket.getClass().getName();
      // Matches only sockets whose fully qualified class name starts with a fixed package prefix.
      return IntParser.startsWith(className, "com.google.android.gms.org.conscrypt.", false);
   }

   @Override
   public rr.PluginKey getKey() {
      // Returns the key the HttpPlugin type declares, pairing this installer with the plugins that
      // prepare builds.
      return fr.HttpPlugin.KEY;
   }

   @Override
   public Object prepare(xs.Function1 block) {
      androidx.recyclerview.widget.c config = new androidx.recyclerview.widget.c(4);
      // The caller's block fills in the configuration first, and the plugin is built only from the
      // values it leaves there.
      block.invoke(config);
      return new fr.HttpPlugin(config.b, (PluginOption)config.x);
   }

   /** Reads the total memory from /proc/meminfo once and caches it in megabytes. */
   public static long getTotalMemoryMb() {
      // Zero marks the value as not yet read, so a failed read or a zero result is retried on the
      // next call.
      if(vu.MemoryInfo.totalMemoryMb == 0L) {
         RandomAccessFile file = null;
         try {
            file = new RandomAccessFile("/proc/meminfo", "r");
            // Only the first line is read, which in /proc/meminfo is the total memory in
            // kilobytes.
            String line = file.readLine();
            Matcher matcher = Pattern.compile("(\\d+)").matcher(line);
            String value = "";
            // Keeps the last run of digits on the line; with no digits, value stays empty and the
            // parse below falls back to 0.
            while(matcher.find()) {
               value = matcher.group(1);
            }
            try {
               if(value == null) {
                  vu.MemoryInfo.totalMemoryMb = 0L;
               }
               else {
                  // Converts kilobytes to megabytes by integer division, for example 3906252 /
                  // 1024 = 3814.
                  vu.MemoryInfo.totalMemoryMb = Long.parseLong(value) / 1024L;
               }
            }
            catch(NumberFormatException e) {
               vu.MemoryInfo.totalMemoryMb = 0L;
            }
         }
         catch(IOException e) {
            if(file != null) {
               try {
                  file.close();
               }
               catch(IOException closeError) {
                  closeError.printStackTrace();
               }
            }
            e.printStackTrace();
         }
         finally {
            // The file is closed here on every path that opened it.
            if(file != null) {
               try {
                  file.close();
               }
               catch(IOException closeError) {
                  closeError.printStackTrace();
               }
            }
         }
      }
      return vu.MemoryInfo.totalMemoryMb;
   }

   /** Rethrows any throwable without declaring it. */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets T be inferred as an unchecked type at the call site, so callers
      // need no throws clause; the original object is thrown as is.
      throw (T)thrown;
   }
}
