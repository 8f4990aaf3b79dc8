/*
 * An immutable value holding two optional providers, with enablement set to 1 by the two-argument
 * constructor. For such an instance, sampleRateLimit reports Integer.MAX_VALUE, isEnabled is true
 * and checkConfiguration does nothing. toString prints the enablement name and both providers.
 */
package unnamed;

public final class StartupConfigurations implements MetricConfigurations {
	/**
	 * Set only to 1 by the two-argument constructor. isEnabled, equals and toString read it, and
	 * toString shows it through MetricEnablement.name.
	 */
	private final int enablement;
	public final OptionalValue metricExtensionProvider;
	public final OptionalValue customTimestampProvider;

	public StartupConfigurations(OptionalValue metricExtensionProvider, OptionalValue customTimestampProvider) {
		this.enablement = 1;
		this.metricExtensionProvider = metricExtensionProvider;
		this.customTimestampProvider = customTimestampProvider;
	}

	@Override
	public final int sampleRateLimit() {
		return Integer.MAX_VALUE;
	}

	@Override
	public final boolean isEnabled() {
		return this.enablement == 1;
	}

	@Override
	public final void checkConfiguration() {
	}

	@Override
	public final boolean equals(Object o1) {
		if (o1 == this) {
			return true;
		} else {
			if (o1 instanceof StartupConfigurations) {
				StartupConfigurations other = (StartupConfigurations) o1;
				int ownEnablement = this.enablement;
				int otherEnablement = other.enablement;

				if (ownEnablement == 0) {
					throw new NullPointerException();
				} else if (otherEnablement == 1) {
					return !this.metricExtensionProvider.equals(other.metricExtensionProvider) ? false
							: this.customTimestampProvider.equals(other.customTimestampProvider);

				}
			}
			return false;

		}
	}

	@Override
	public final int hashCode() {
		int current = this.enablement;
		DateFormatter.F(current);

		return 395873938;

	}

	@Override
	public final String toString() {
		// String.valueOf prints "null" for a null provider instead of throwing.
		String extension = String.valueOf(this.metricExtensionProvider);
		String timestamp = String.valueOf(this.customTimestampProvider);
		// The capacity of 396 plus both lengths is only a sizing hint; the StringBuilder grows if
		// the text is longer.
		return (new StringBuilder(396 + extension.length() + timestamp.length())).append("StartupConfigurations{enablement=")
				.append(MetricEnablement.name(this.enablement)).append(", metricExtensionProvider=").append(extension)
				.append(", customTimestampProvider=").append(timestamp).append("}").toString();
	}

	public StartupConfigurations() {
		throw null;
	}
}
