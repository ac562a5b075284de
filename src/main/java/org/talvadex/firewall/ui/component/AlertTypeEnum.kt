package org.talvadex.firewall.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * The kinds of AkAlertDialog; each carries the icon drawn over the card's top edge, or null for none.
 */
enum class AlertTypeEnum(val icon: Painter?) {
    // A plain solid placeholder; AkAlertDialog tints it with the theme colour.
    Normal(ColorPainter(Color.Gray))
}
