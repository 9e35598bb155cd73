/*
 * Inserts received clip content into a TextView's editable text. When the payload's source equals
 * 2, the payload is returned unhandled. Otherwise the first item with text replaces the current
 * selection, and each later one is appended after a newline at the selection end. Null is returned
 * instead of the payload once the items are processed.
 */
package app.view;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import viewcompat.ContentDetails;
import viewcompat.ContentPayload;
import viewcompat.ContentReceiveListener;

public final class ContentReceiver implements ContentReceiveListener {
  @Override
  public ContentPayload onReceive(View view, ContentPayload payload) {
    if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
      Log.d("ReceiveContent", "onReceive: " + payload);
    }
    if (payload.details.getSource() == 2 ) {
      return payload;
    }

    final ContentDetails access = payload.details;
    ClipData clip = access.getClip();
    int flags = access.getFlags();

    final TextView tv = (TextView) view;
    Editable editable = (Editable) tv.getText();
    Context context = tv.getContext();
    boolean nonEmpty = false;
    for (int i = 0; i < clip.getItemCount(); i++) {
        ClipData.Item item = clip.getItemAt(i);
        CharSequence itemText;
        // Flag bit 1 asks for plain text: any Spanned result is converted to a String to drop its
        // spans, while without the bit the styled text is kept.
        if ((flags & 1) != 0) {
            itemText = item.coerceToText(context);
            if (itemText instanceof Spanned) {
                itemText = itemText.toString();
            }
        } else {
            itemText = item.coerceToStyledText(context);
        }
        if (itemText != null) {
            if (!nonEmpty) {
                int start = Selection.getSelectionStart(editable);
                int end = Selection.getSelectionEnd(editable);
                // Clamping to 0 handles a missing selection of -1, and taking min and max orders a
                // reversed one, so a selection from 5 back to 2 replaces characters 2 to 5.
                int min = Math.max(0, Math.min(start, end));
                int max = Math.max(0, Math.max(start, end));
                Selection.setSelection(editable, max);
                editable.replace(min, max, itemText);
                nonEmpty = true;
            } else {
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), itemText);
            }
        }
    }
    return null;
  }
}
