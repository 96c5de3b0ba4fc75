// The column and row kinds (0 and 1) of NavGraphLambda, out of the build until the song lists of itemColumn/itemRow
// (library screens) are written; the first-commit text, at its place in the class.

        when (kind) {
            0, 1 -> {
                invoke(
                    p1 as ListContentScope,
                )
            }
        }

    /**
     * Kind 0 fills a column and every other kind fills a row. invoke(Any?) only sends kinds 0 and
     * 1 here.
     */
    fun invoke(scope: ListContentScope) {
        when (kind) {
            0 -> {
                // This cast is non-null, so a null list throws here before any item is added.
                val list = items as List<*>
                val voiceType = itemProvider as VoiceType?
                val content = block as Function2<*, *, *>?
                val size = list.size
                // The key and content-type lambdas index into the same list as the item content,
                // so all three see the same positions.
                val keyLambda = IndexedItemLambda(list, ColumnItemKey.INSTANCE, 4)
                val typeLambda = IndexedItemLambda(list, ContentTypeLambda.COLUMN_ITEM_TYPE, 5)
                // The last argument 0 selects column content; the row branch passes 1.
                val itemContent = ListItemContent(list, voiceType, enabled, content, action, index, 0)
                // Column and row pass the same number to TrackedComposableLambda. scope must be a
                // ListContentScopeImpl, or the cast on the next line throws.
                val trackedContent = TrackedComposableLambda(itemContent, true, -632812321)
                (scope as ListContentScopeImpl).addItems(size, keyLambda, typeLambda, trackedContent)
            }
            else -> {
                val list = items as List<*>
                val voiceType = itemProvider as VoiceType?
                val content = block as Function2<*, *, *>?
                val size = list.size
                // Same structure as the column branch, with the row key and row content type.
                val keyLambda = IndexedItemLambda(list, RowItemKey.INSTANCE, 10)
                val typeLambda = IndexedItemLambda(list, ContentTypeLambda.ROW_ITEM_TYPE, 11)
                val itemContent = ListItemContent(list, voiceType, enabled, content, action, index, 1)
                val trackedContent = TrackedComposableLambda(itemContent, true, -632812321)
                (scope as ListContentScopeImpl).addItems(size, keyLambda, typeLambda, trackedContent)
            }
        }
    }
