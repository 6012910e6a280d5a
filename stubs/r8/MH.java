// Bridge helper: finds the real compiled library method that an r8.* bridge hands on to.
package r8;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Finds a library's real compiled static method by owner, compiled name and JVM descriptor (javap -s). */
public final class MH {
    private MH() {}

    public static MethodHandle find(String owner, String name, String descriptor) {
        ClassLoader cl = MH.class.getClassLoader();
        try {
            Class<?> c = Class.forName(owner, false, cl);
            return MethodHandles.publicLookup().findStatic(c, name, MethodType.fromMethodDescriptorString(descriptor, cl));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("bridge target missing: " + owner + "." + name + descriptor, e);
        }
    }

    /** Rethrows what the real method threw (invokeExact declares Throwable). */
    public static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        throw new RuntimeException(t);
    }
}
