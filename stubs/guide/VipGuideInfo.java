// Stand-in for the trash SDK's content of the VIP header row in the trash list; the row's binder
// draws it, so it carries nothing.
package guide;

public class VipGuideInfo {
}
