/*
 * Value class holding the permission groups parsed from a permission request and, optionally, the
 * individual permissions. The groups are required; the permissions may be null when only groups
 * were given. equals, hashCode and toString each treat a null permission set as its own value.
 * effectivePermissions lets callers use both forms alike.
 */
package unnamed;

public final class PermissionParseResult
{
    public final ImmutableIntSet permissionGroups;
    public final ImmutableIntSet permissions;

    public PermissionParseResult(ImmutableIntSet permissionGroups, ImmutableIntSet permissions)
    {
        // Null groups are rejected here with NullPointerException; permissions are not checked,
        // and null there means only groups are known.
        if (permissionGroups == null)
        {
            throw new NullPointerException("Null permissionGroups");
        }
        this.permissionGroups = permissionGroups;
        this.permissions = permissions;
    }

    // Falls back to the permissions implied by the groups when none were given
    public final ImmutableCollection effectivePermissions()
    {
        ImmutableCollection given = permissions;
        if (given == null)
        {
            return PermissionGroupMapper.expandToPermissions(permissionGroups);
        } else
        {
            return given;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof PermissionParseResult)
        {
            PermissionParseResult other = (PermissionParseResult)obj;
            if (permissionGroups.equals(other.permissionGroups))
            {
                ImmutableIntSet own = permissions;
                ImmutableIntSet others = other.permissions;
                // Two null permission sets count as equal; a null set and a non-null set do not.
                if (own == null ? others == null : own.equals(others))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The groups' hash is XORed with a constant and multiplied by 1000003, then XORed with the
        // permissions' hash, or with 0 when the permissions are null.
        int hash = permissionGroups.hashCode() ^ 0xf4243;
        ImmutableIntSet own = permissions;
        return hash * 1000003 ^ (own == null ? 0 : own.hashCode());
    }

    @Override
    public final String toString()
    {
        ImmutableIntSet own = permissions;
        return "PermissionParseResult{permissionGroups=" + permissionGroups.toString() + ", permissions=" + own + "}";
    }

    /**
     * Always throws NullPointerException, so instances come only from the two-argument
     * constructor.
     */
    public PermissionParseResult()
    {
        throw null;
    }
}
