/*
 * Pairs a DNS response code with its list of parsed DnsRecord objects, and gives value equality,
 * hashing and a text form over both fields. getAddresses runs two passes over the records: the
 * first keeps whole records of types 1 and 28, and the second turns each kept record into its data
 * string.
 */
package app.dns;

import java.util.ArrayList;

public final class DnsAnswer {
    public final int rcode;
    public final ArrayList records;

    public DnsAnswer(int _rcode, ArrayList _records) {
        this.rcode = _rcode;
        this.records = _records;
    }

    // Data of the A (1) and AAAA (28) records
    public final ArrayList getAddresses() {
        ArrayList arrayList = new ArrayList();
        for (Object record : this.records) {
            int type = ((DnsRecord) record).type;
            if (type != 1 && type != 28) {
                continue;
            }
            arrayList.add(record);
        }
        // The result keeps the original record order, so an answer listing an AAAA record before
        // an A record returns their data in that same order.
        ArrayList addresses = new ArrayList(s1.l_2.b0(arrayList, 10));
        for (Object record : arrayList) {
            addresses.add(((DnsRecord) record).data);
        }
        return addresses;
    }

    @Override // java.lang.Object
    public final boolean equals(Object _other) {
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof DnsAnswer)) {
            return false;
        }
        DnsAnswer dnsAns = (DnsAnswer) _other;
        if (this.rcode != dnsAns.rcode) {
            return false;
        }
        return this.records.equals(dnsAns.records);
    }

    @Override 
    public final int hashCode() {
        int i = this.rcode;
        // Equal to 31 * rcode + records.hashCode(). ArrayList equality is element by element in
        // order, so the same records in a different order give answers that are neither equal nor,
        // in general, equal in hash.
        return this.records.hashCode() + (Integer.hashCode(i) * 31);
    }

    @Override 
    public final String toString() {
        int i = this.rcode;
        ArrayList arrayList = this.records;
        StringBuilder sb = new StringBuilder("Answer(rcode=");
        sb.append(i);
        sb.append(", records=");
        sb.append(arrayList);
        sb.append(")");
        return sb.toString();
    }
}
