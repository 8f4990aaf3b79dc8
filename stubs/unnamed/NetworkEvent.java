// Stand-in for the performance library's recorded network event: only the fields this app reads.
package unnamed;

/**
 * One network request as the network metric service recorded it. The one-letter fields keep their
 * callers' spellings: a and b are times, c, d, g and j counts and codes, e, f and h the request's
 * texts, i its detail.
 */
public final class NetworkEvent {
    public long a;
    public long b;
    public int c;
    public int d;
    public String e;
    public String f;
    public int g;
    public String h;
    public NetworkEventDetail i;
    public int j;
}
