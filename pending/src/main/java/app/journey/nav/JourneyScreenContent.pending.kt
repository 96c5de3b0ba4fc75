// Case 1 of JourneyScreenContent (the restart of ComposeUtils.PurchaseContent, a paywall content the first commit doesn't
// hold and no screen shows), out of the build; first-commit text at its places: the constructor after the primary
// one, the branch as the else of invoke's when.

    /**
     * Case 1 constructor: every case0 field is null; only the case1 fields and flags are read.
     */
    constructor(
        listState: c0.f0_2?,
        listScope: f1.t_2?,
        config: PurchaseDisplayConfig?,
        title: String?,
        onStartClick: Function1<*, *>?,
        onBackClick: Function0<*>?,
        onPurchaseClick: Function0<*>?,
        flags: Int,
    ) : this(
        1, null, null, null, null, null, null, null,
        listState, listScope, config, title, onStartClick, onBackClick, onPurchaseClick, flags,
    )


            else -> {
                // Case 1 has no skip check; flags or 1 goes through o4_2.s on every call.
                ComposeUtils.PurchaseContent(
                    case1ListState,
                    case1ListScope,
                    case1Config,
                    case1Title,
                    case1OnStartClick,
                    case1OnBackClick,
                    case1OnPurchaseClick,
                    composer,
                    o4_2.s(flags or 1),
                )
            }
