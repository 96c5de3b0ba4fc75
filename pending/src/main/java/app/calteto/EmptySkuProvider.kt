package app.calteto

import com.google.android.gms.internal.measurement.q0

/**
 * The lambda runs again on each call; no set is cached.
 */
val EmptySkuProvider: () -> Set<String> = { q0.U("") }
