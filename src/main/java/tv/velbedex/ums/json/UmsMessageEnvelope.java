/*
 * Immutable message holding a required command name and optional JSON arguments, compared by value
 * so equal command and argument content give equal envelopes and equal hashes; a null argument
 * only matches another null.
 */
package tv.velbedex.ums.json;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import com.google.common.base.Preconditions;
import com.google.gson.JsonElement;

@Immutable
public final class UmsMessageEnvelope {
	public final String cmd;
	@Nullable public final JsonElement args;
	
	public UmsMessageEnvelope(String cmd, @Nullable JsonElement args) {
		// Fails at construction on a null command, so equals and hashCode can call methods on it
		// directly.
		this.cmd = Preconditions.checkNotNull(cmd);
		this.args = args;
	}

	@Override
	public final boolean equals(@Nullable Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		final UmsMessageEnvelope that = (UmsMessageEnvelope) o;
		// Argument trees compare through Gson's structural equality.
		return ((args != null) ? (args.equals(that.args)) : (that.args == null)) && cmd.equals(that.cmd);
	}

	@Override
	public final int hashCode() {
		int result = cmd.hashCode();
		result = 31 * result + ((args != null) ? args.hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "UmsMessageEnvelope{type='" + cmd + '\'' + ", args=" + args + '}';
	}
}
