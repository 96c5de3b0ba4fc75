package progress

/** The owner that ProgressManager hands its saved progress to for syncing. */
interface ProgressOwner
