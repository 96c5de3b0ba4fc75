/*
 * Draws one selectable paywall product as a row: a radio button, an optional icon and a column of
 * texts, with the savings badge only when the item has one. The composition sits in a restart
 * group whose scope gets a lambda with the same arguments for recomposition.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.render
import app.dalteza.ScreenContentLambda
import app.theme.ColorPalette
import models.ItemData

/**
 * A product of the paywall: picked or not ([item]), its [title], [label] (the price), [description] and savings badge,
 * with an icon ([iconRes], 0 for none); tapping it runs [onClick]. app.dalteza.ScreenContentLambda 3 restarts it.
 */
fun ItemCard(
    item: ItemData, title: String, label: String, iconRes: Int, description: String, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) {
    val restartComposer = composer.startRestartGroup(-1791234120)
    restartComposer.render {
        // The row and the radio button share onClick, so tapping either selects the product; the
        // selection shown comes only from item.isSelected.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = item.isSelected, onClick = onClick)
            if (iconRes != 0) Icon(painterResource(iconRes), contentDescription = null)
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(label)
                Text(description)
                item.savingsBadgeText?.let { Text(it, color = ColorPalette.lightSecondary) }
            }
        }
    }
    // The scope is null when nothing read here can invalidate it, so the lambda is registered only
    // when needed.
    restartComposer.endRestartGroup()?.updateScope(ScreenContentLambda(item, title, label, iconRes, description, onClick, changed, defaults))
}
