/*
 * Shows a modal alert as a rounded card with a title, a message, a confirm button and an optional
 * dismiss button, topped by an icon chosen from the alert type. A spacer pushes the card down, and
 * the icon, drawn later in the same Box, overlaps the card's top edge. Confirm clicks go to
 * onConfirm. The dismiss button and any dismiss request from the Dialog window both go to
 * onDismiss, so a caller that hides the dialog through state must do so in both callbacks.
 */
package org.talvadex.firewall.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import org.talvadex.firewall.R

@Composable
fun AkAlertDialog(
    dialogType: AlertTypeEnum = AlertTypeEnum.Normal,
    message: String,
    title: String? = "",
    confirmButtonText: String? = stringResource(R.string.ok),
    dismissButtonText: String? = "",
    titleColor: Color = MaterialTheme.colorScheme.primary,
    messageColor: Color = MaterialTheme.colorScheme.secondary,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    buttonTextColor: Color = MaterialTheme.colorScheme.onPrimary,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // With default properties, onDismissRequest fires on back press or a tap outside the window,
    // so onDismiss covers those cases as well as the red button.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // Children of this Box stack in declaration order, so the icon declared after the Column
        // paints over the card rather than beside it.
        Box(modifier = Modifier) {
            Column(modifier = Modifier) {
                // Leaves room above the card for the type icon
                Spacer(modifier = Modifier.height(60.dp))
                // The radii run topStart, topEnd, bottomEnd, bottomStart. That gives 25dp on the
                // top-left and bottom-right corners and 10dp on the other two.
                Box(
                    modifier = Modifier
                        .background(
                            backgroundColor,
                            RoundedCornerShape(25.dp, 10.dp, 25.dp, 10.dp)
                        )
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The title's slot is always laid out, even when the title is empty or null.
                        Text(
                            text = title.orEmpty(),
                            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                            color = titleColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = message,
                            modifier = Modifier
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                                .fillMaxWidth(),
                            color = messageColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // buttonColors takes the container color and then the content color by
                        // position, and the label's own color argument replaces that content color
                        // with buttonTextColor. The button is always shown; a null
                        // confirmButtonText leaves it unlabeled but still clickable.
                        ElevatedButton(
                            onClick = onConfirm,
                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(5.dp)),
                            colors = ButtonDefaults.buttonColors(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.onPrimary
                            )
                        ) {
                            if (confirmButtonText != null) {
                                Text(confirmButtonText, color = buttonTextColor)
                            }
                        }
                        // Only the exact empty string hides the dismiss button. The default ""
                        // hides it, while null passes this check and shows a red button with no
                        // label.
                        if (dismissButtonText != "") {
                            Button(
                                onClick = onDismiss,
                                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(5.dp)),
                                colors = ButtonDefaults.buttonColors(
                                    MaterialTheme.colorScheme.error,
                                    MaterialTheme.colorScheme.onError
                                )
                            ) {
                                if (dismissButtonText != null) {
                                    Text(dismissButtonText, color = buttonTextColor)
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
            // An alert type whose icon is null shows no badge, and the 60dp spacer stays as blank
            // space above the card.
            val icon = dialogType.icon
            if (icon != null) {
                // The 80dp icon starts at the top of the Box and the card starts 60dp down, so the
                // icon covers the top 20dp of the card. Its filled background hides the card edge
                // behind it. Because padding comes before background and border, both are drawn
                // inside the 5dp top inset.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .padding(top = 5.dp)
                        .align(Alignment.TopCenter)
                        .background(backgroundColor, CircleShape)
                        .border(3.dp, MaterialTheme.colorScheme.error, CircleShape),
                    tint = MaterialTheme.colorScheme.surfaceTint
                )
            }
        }
    }
}
