package app.lifecycle;

import app.composition.ProvidableLocal;
import app.composition.StaticProvidableLocal;

import androidx.lifecycle.s_2;

import app.check.WatchdogUtils;

import r1.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LocalLifecycleOwnerProvider {
   public static final ProvidableLocal provider;

   // Reuses the local published by Compose UI unless its getter is marked; otherwise falls back to a local that throws.
   static {
      Object lookup;
      try {
         ClassLoader classLoader = s_2.class.getClassLoader();
         Method getter = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
               .getMethod("getLocalLifecycleOwner");
         // A kotlin.Deprecated annotation on the getter skips the call and so selects the fallback.
         Annotation[] annotations = getter.getAnnotations();
         boolean marked = false;
         ProvidableLocal result = null;

         for (Annotation annotation : annotations) {
            if (annotation instanceof kotlin.Deprecated) {
               marked = true;
               break;
            }
         }

         if (!marked) {
            // The getter is static, so it is invoked with a null receiver.
            Object value = getter.invoke((Object)null);
            result = value instanceof ProvidableLocal ? (ProvidableLocal)value : null;
         }

         lookup = result;
      } catch (Throwable t) {
         // Reflection errors, such as a missing class or method, become a Failure instead of
         // aborting class initialisation.
         lookup = WatchdogUtils.failure(t);
      }

      // A Failure, a marked getter or a non-ProvidableLocal value all end in the throwing
      // fallback.
      ProvidableLocal local = lookup instanceof Result.Failure ? null : (ProvidableLocal)lookup;
      if (local == null) {
         LifecycleOwnerFallback fallback = LifecycleOwnerFallback.INSTANCE;
         local = new StaticProvidableLocal(fallback);
      }

      provider = local;
   }
}
