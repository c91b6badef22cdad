/*
 * Describes one catalog blocklist as an immutable value: id, display name, description, source
 * URL, group label, default-on flag and an optional bundled asset name. Equality, hash code and
 * toString cover all seven fields. The asset may be null, which equals and hashCode both handle.
 */
package app.lists;

import util.ComposerUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ListDef {
    public final String asset;
    public final boolean defaultOn;
    public final String description;
    public final String group;
    public final String id;
    public final String name;
    public final String url;

    public ListDef(String id, String name, String description, String url, String group, boolean defaultOn, String asset) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.url = url;
        this.group = group;
        this.defaultOn = defaultOn;
        this.asset = asset;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListDef)) {
            return false;
        }
        // The check above already returned for any value that is not a ListDef, so other is never
        // null here.
        ListDef other = (o instanceof ListDef) ? (ListDef) o : null;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.group, other.group) && this.defaultOn == other.defaultOn && Intrinsics.areEqual(this.asset, other.asset);
    }

    public int hashCode() {
        int hash = ComposerUtils.combineString(ComposerUtils.combineString(ComposerUtils.combineString(ComposerUtils.combineString(this.id.hashCode() * 31, 31, this.name), 31, this.description), 31, this.url), 31, this.group);
        String asset = this.asset;
        // A null asset adds 0, so entries built with the mask constructor hash without it.
        return ComposerUtils.combineBoolean(hash, 31, this.defaultOn) + (asset == null ? 0 : asset.hashCode());
    }

    public String toString() {
        return "ListDef(id=" + this.id + ", name=" + this.name + ", desc=" + this.description + ", url=" + this.url + ", group=" + this.group + ", defaultOn=" + this.defaultOn + ", asset=" + this.asset + ")";
    }

    // Bit 32 of the mask forces defaultOn to false; the asset is always left empty.
    public ListDef(String id, String name, String description, String url, String group, boolean defaultOn, int mask) {
        // Example: 96 & 32 is 32, so defaultOn becomes false whatever was passed, while 64 & 32 is
        // 0, so the passed flag is kept.
        this(id, name, description, url, group, (mask & 32) != 0 ? false : defaultOn, null);
    }
}
