/*
 * Returns its String argument unchanged, through one shared INSTANCE.
 */
package app.onboarding

class StringIdentity : Function1<String, String> {
    override fun invoke(item: String): String = item

    companion object {
        val INSTANCE: StringIdentity = StringIdentity()
    }
}
