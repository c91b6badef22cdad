/*
 * Represents an IPv4 network as a 32-bit address held in a long plus a prefix length, with
 * containment, equality and dotted-quad text.
 */
package app.dns;

public final class Subnet {
    public final long address;
    public final int prefixLength;

    public Subnet(long _address, int _prefixLength) {
        this.address = _address;
        this.prefixLength = _prefixLength;
    }

    public final boolean contains(Subnet _other) {
        E1.j_2.e(_other, "o");
        long otherAddress = _other.address;
        long thisAddress = this.address;
        return otherAddress >= thisAddress && (1L << (32 - _other.prefixLength)) + otherAddress - 1 <= (1L << (32 - this.prefixLength)) + thisAddress - 1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object _other) {
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof Subnet)) {
            return false;
        }
        Subnet subnetVar = (Subnet) _other;
        long otherAddress = subnetVar.address;
        long thisAddress = this.address;
        return thisAddress == otherAddress && this.prefixLength == subnetVar.prefixLength;
    }

    @Override 
    public final int hashCode() {
        long l = this.address;
        int i = Long.hashCode(l) * 31;
        int prefix = this.prefixLength;
        return Integer.hashCode(prefix) + i;
    }

    @Override 
    public final String toString() {
        long l = this.address;
        long mask = 255;
        String string = ((l >>> 24) & mask) + "." + ((l >>> 16) & mask) + "." + ((l >>> 8) & mask) + "." + (l & mask);
        StringBuilder sb = new StringBuilder(string);
        sb.append("/");
        sb.append(this.prefixLength);
        return sb.toString();
    }
}
