// Stand-in for the Play services object wrapper interface: an object handed across a binder as an interface.
package unnamed;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
