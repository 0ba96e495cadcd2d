package e.e.a.t.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds pools that wrap a Pools.Pool, create objects on demand and run a resetter on every object
 * handed back.
 */
public final class PoolFactory {
   /**
    * Shared no-op resetter. Its reset ignores the object, so one instance serves every element
    * type.
    */
   public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
      @Override
      public void reset(@NonNull Object object) {
      }
   };

   /**
    * Release only flips the Poolable recycled flag. The object's own fields are left as they were.
    */
   @NonNull
   public static <T extends PoolFactory.Poolable> Pools.Pool<T> withDefaultResetter(@NonNull Pools.Pool<T> pool, @NonNull PoolFactory.Factory<T> factory) {
      return createPool(pool, factory, defaultResetter());
   }

   public interface Resetter<T> {
      void reset(@NonNull T object);
   }

   /**
    * Marks Poolable objects recycled on release and live again on acquire, so
    * StateVerifier.throwIfRecycled catches use after release.
    */
   public static final class ManagedPool<T> implements Pools.Pool<T> {
      public final Factory<T> factory;
      public final Pools.Pool<T> pool;
      public final Resetter<T> resetter;

      public ManagedPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }

      /**
       * Order matters: the flag is set and the object reset before pool.release receives it. The
       * result of pool.release is returned unchanged.
       */
      @Override
      public boolean release(@NonNull T instance) {
         if (instance instanceof PoolFactory.Poolable) {
            ((PoolFactory.Poolable)instance).getStateVerifier().setRecycled(true);
         }

         resetter.reset(instance);
         return pool.release(instance);
      }

      @Override
      public T acquire() {
         // A null from the wrapped pool means nothing is stored, so factory.create supplies a new
         // object. That object must not be null.
         Object acquired = pool.acquire();
         if (acquired == null) {
            acquired = factory.create();
            // The check skips building the message when verbose logging is off.
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
               Log.v("FactoryPools", "Created new " + acquired.getClass());
            }
         }

         // Runs for reused and newly created objects alike, clearing the flag set on release.
         if (acquired instanceof PoolFactory.Poolable) {
            ((Poolable)acquired).getStateVerifier().setRecycled(false);
         }

         return (T)acquired;
      }
   }

   public interface Poolable {
      @NonNull
      StateVerifier getStateVerifier();
   }

   public interface Factory<T> {
      T create();
   }

   @NonNull
   public static <T extends PoolFactory.Poolable> Pools.Pool<T> createBoundedPool(int maxSize, @NonNull PoolFactory.Factory<T> factory) {
      return withDefaultResetter(new Pools.SynchronizedPool<T>(maxSize), factory);
   }

   /**
    * Passes 20 as maxSize.
    */
   @NonNull
   public static <T> Pools.Pool<List<T>> createDefaultListPool() {
      return createListPool(20);
   }

   /**
    * Lists are cleared before they go back into the SynchronizedPool, so a reused list comes back empty.
    */
   @NonNull
   public static <T> Pools.Pool<List<T>> createListPool(int maxSize) {
      return createPool(new Pools.SynchronizedPool<List<T>>(maxSize), new PoolFactory.Factory<List<T>>() {
         @Override
         @NonNull
         public List<T> create() {
            return new ArrayList<>();
         }
      }, new PoolFactory.Resetter<List<T>>() {
         @Override
         public void reset(@NonNull List<T> list) {
            list.clear();
         }
      });
   }

   @NonNull
    public static <T> Pools.Pool<T> createPool(@NonNull final Pools.Pool<T> pool, @NonNull final Factory<T> factory, @NonNull final Resetter<T> resetter) {
        return new ManagedPool<>(pool, factory, resetter);
    }

    /**
     * This unchecked cast holds only because noOpResetter never touches its argument.
     */
    @NonNull
    public static <T> Resetter<T> defaultResetter() {
        return (Resetter<T>) noOpResetter;
    }
}
