/*
 * Tracks whether a pooled object has been released. setRecycled records the flag, and
 * throwIfRecycled fails with an IllegalStateException while the flag is set.
 */
package e.e.a.t.pool;

import androidx.annotation.NonNull;

public abstract class StateVerifier {
   @NonNull
   public static StateVerifier create() {
      return new StateVerifier.DefaultStateVerifier();
   }

   public abstract void setRecycled(boolean recycled);

   public abstract void throwIfRecycled();

   public static class DefaultStateVerifier extends StateVerifier {
      /**
       * volatile makes a flag written on one thread visible to the next read on another thread.
       */
      public volatile boolean recycled;

      @Override
      public void setRecycled(boolean recycled) {
         this.recycled = recycled;
      }

      @Override
      public void throwIfRecycled() {
         if (recycled) {
            throw new IllegalStateException("Already released");
         }
      }
   }
}
