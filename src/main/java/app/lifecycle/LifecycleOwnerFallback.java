/*
 * Zero-argument function that always throws IllegalStateException; LocalLifecycleOwnerProvider
 * wraps its single INSTANCE in a StaticProvidableLocal as fallback.
 */
package app.lifecycle;

import kotlin.jvm.internal.Lambda;

import D1.Function0;

public final class LifecycleOwnerFallback extends Lambda implements Function0 {
   public static final LifecycleOwnerFallback INSTANCE = new LifecycleOwnerFallback(0);

   public LifecycleOwnerFallback(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
   }
}
