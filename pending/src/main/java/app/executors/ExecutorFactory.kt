/*
 * Each of the eight entries builds a g1_2 from the container's g, passing a Qualified key that
 * pairs a marker class with Executor. The marker order a_2, c_2, b_2, d_2 repeats for entries 0 to
 * 3 and 4 to 7.
 */
package app.executors

import af.a_2
import af.b_2
import af.c_2
import af.d_2
import androidx.appcompat.widget.l4_2
import bf.ComponentFactory
import bf.Qualified
import java.util.concurrent.Executor
import to.g1_2

enum class ExecutorFactory : ComponentFactory<g1_2> {
    FACTORY_0,
    FACTORY_1,
    FACTORY_2,
    FACTORY_3,
    FACTORY_4,
    FACTORY_5,
    FACTORY_6,
    FACTORY_7
    ;

    override fun create(container: l4_2): g1_2 {
        when (this) {
            FACTORY_0 -> return g1_2(container.g(Qualified(a_2::class.java, Executor::class.java)))
            FACTORY_1 -> return g1_2(container.g(Qualified(c_2::class.java, Executor::class.java)))
            FACTORY_2 -> return g1_2(container.g(Qualified(b_2::class.java, Executor::class.java)))
            FACTORY_3 -> return g1_2(container.g(Qualified(d_2::class.java, Executor::class.java)))
            // From here on the same four qualifiers are reused, so FACTORY_4 builds the same key
            // as FACTORY_0 and the else branch (FACTORY_7) matches FACTORY_3.
            FACTORY_4 -> return g1_2(container.g(Qualified(a_2::class.java, Executor::class.java)))
            FACTORY_5 -> return g1_2(container.g(Qualified(c_2::class.java, Executor::class.java)))
            FACTORY_6 -> return g1_2(container.g(Qualified(b_2::class.java, Executor::class.java)))
            else -> return g1_2(container.g(Qualified(d_2::class.java, Executor::class.java)))
        }

    }
}
