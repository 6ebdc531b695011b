/*
 * Mixin accessor for the sources field of PackRepository; code casts a PackRepository to this
 * interface to reach its repository sources.
 */
package cc.garbeno.resourcepackdirectory.mixin;

import java.util.Set;

import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.repository.RepositorySource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PackRepository.class)
public interface ResourcePackManagerAccessor {
    @Accessor("sources")
    Set<RepositorySource> getProviders();
}
