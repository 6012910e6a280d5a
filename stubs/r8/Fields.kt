// Bridge helper: opens a library class's private field for the r8.* bridges that read or write it.
package r8

/** [owner]'s declared field [name], made accessible. */
fun field(owner: Class<*>, name: String): java.lang.reflect.Field = owner.getDeclaredField(name).apply { isAccessible = true }
