/*
 * Immutable value holding a permission's label, weight and group, with equality and hashing over
 * all three fields, so equal entries behave alike as map keys or set members.
 */
package app.permissions;

import util.ComposerUtils;

public final class PermissionEntry {
    public final String group;
    public final String name;
    public final int weight;

    public PermissionEntry(String name, int weight, String group) {
        this.name = name;
        this.weight = weight;
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionEntry)) {
            return false;
        }
        PermissionEntry permissionEntry = (PermissionEntry) obj;
        // name and group are dereferenced here and in hashCode, so both must be non-null.
        return this.name.equals(permissionEntry.name) && this.weight == permissionEntry.weight && this.group.equals(permissionEntry.group);
    }

    @Override
    public final int hashCode() {
        return this.group.hashCode() + ComposerUtils.combineInt(this.weight, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Perm(name=" + this.name + ", weight=" + this.weight + ", group=" + this.group + ")";
    }
}
