// Stand-in for the trash-clean SDK's TrashInfo (the SDK is not served by any registry): one piece
// of trash that a scan found.
package clear.sdk.api.i.trashclear;

import android.os.Bundle;

public class TrashInfo {
    public int type;
    public long size;
    public String desc;
    public int clearType;
    public boolean isInWhiteList;
    public boolean isSelected;
    public Bundle bundle = new Bundle();
    /** The file or folder behind this item; an item without one has nothing to delete. */
    public String path;
}
