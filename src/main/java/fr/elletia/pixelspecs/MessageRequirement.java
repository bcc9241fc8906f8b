/*
 * Flags a Pokemon for a catch broadcast and builds the chat message for it. create finds the
 * message key among the spec's space-separated tokens, then parses the whole spec again with the
 * chance prototypes to collect the chance specs that sit beside it. applyData stores the instance
 * in a shared map keyed by the Pokemon's UUID. Callers take it out once with consume and call
 * build to compose the message. The message shows the species, IV percentage and every chance
 * whose outcome the caught Pokemon shows.
 */
package fr.elletia.pixelspecs;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.requirement.AbstractBooleanPokemonRequirement;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class MessageRequirement extends AbstractBooleanPokemonRequirement {

    private static final Set<String> KEYS = Sets.newHashSet("message", "msg");

    private static final String ICON_HEADER = "\u2726";
    private static final String ICON_SHINY = "\u2605";
    private static final String ICON_ODDS = "\u27a4";

    // The chance specs we can describe in the broadcast, probed against the raw spec string.
    private static final List<Requirement<Pokemon, PixelmonEntity, ?>> CHANCE_PROTOTYPES = Arrays.asList(
            new ShinyChanceRequirement(),
            new LegendaryChanceRequirement(),
            new HiddenAbilityChanceRequirement(),
            new PaletteChanceRequirement());

    // Pokemon flagged for a catch message, keyed by UUID. Bounded to the 64 most recent entries so flags
    // that are never consumed don't pile up.
    private static final Map<UUID, MessageRequirement> PENDING = Collections.synchronizedMap(
            new LinkedHashMap<UUID, MessageRequirement>() {

        // The map keeps insertion order, so adding a 65th entry evicts the oldest. Putting the
        // same UUID again replaces the value but keeps its old position.
        @Override
        protected boolean removeEldestEntry(Map.Entry<UUID, MessageRequirement> eldest) {
            return size() > 64;
        }

    });

    /**
     * The chance specs found in the same spec string. This list is empty for the no-arg and
     * createInstance paths, so those instances show no odds line.
     */
    private final List<ChanceRequirement> chances;

    public MessageRequirement() {
        super(KEYS);
        this.chances = Collections.emptyList();
    }

    public MessageRequirement(boolean value, List<ChanceRequirement> chances) {
        super(KEYS, value);
        this.chances = chances;
    }

    @Override
    public ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> create(String spec) {
        // Each token may start with "!" and must equal an alias, ignoring case, or start with
        // alias plus ":". The flag is negated XOR the parsed value. Examples: "msg" gives true,
        // "msg:false" and "!msg" give false, and "!msg:false" gives true. The first matching token
        // wins.
        for (String part : spec.split(" ")) {
            boolean negated = part.startsWith("!");
            String key = negated ? part.substring(1) : part;

            for (String alias : this.keys) {
                if (key.equalsIgnoreCase(alias) || key.toLowerCase(Locale.ROOT).startsWith(alias + ":")) {
                    int colon = key.indexOf(':');
                    boolean requiredValue = colon < 0 ? true : this.parseBoolean(key.substring(colon + 1));
                    return ParseAttempt.success(Collections.singletonList(
                            new MessageRequirement(negated != requiredValue, findChances(spec))));
                }
            }
        }

        // A spec with no message token fails to parse.
        return ParseAttempt.error("No key found!");
    }

    @Override
    public ParseAttempt<Requirement<Pokemon, PixelmonEntity, Boolean>> createInstance(Boolean value) {
        return ParseAttempt.success(new MessageRequirement(value, Collections.emptyList()));
    }

    // Always matches; this spec only flags the Pokemon for a catch message.
    @Override
    public boolean isDataMatch(Pokemon pokemon) {
        return true;
    }

    @Override
    public void applyData(Pokemon pokemon) {
        // A false flag stores nothing, so consume later returns null for that Pokemon.
        if (this.value) {
            PENDING.put(pokemon.getUUID(), this);
        }
    }

    /**
     * Removing the entry means each flag yields at most one message. Without a flag this returns
     * null.
     */
    public static MessageRequirement consume(Pokemon pokemon) {
        return PENDING.remove(pokemon.getUUID());
    }

    public Component build(Pokemon pokemon) {
        // The cast drops any fractional part of the percentage, and the same integer picks the
        // colour.
        int iv = (int) pokemon.getIVs().getPercentage(0);

        MutableComponent message = Component.empty()
                .append(Component.literal(ICON_HEADER + " Congratulations!").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                .append(Component.literal(" You caught ").withStyle(ChatFormatting.GRAY))
                .append(name(pokemon))
                .append(Component.literal(" (").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.literal(iv + "% IV").withStyle(ivColor(iv)))
                .append(Component.literal(")").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.literal("!").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        // Only chances above zero whose outcome the Pokemon now shows are listed. For example, a
        // 0% shiny spec is never mentioned, even on a shiny catch.
        List<Component> beatenOdds = Lists.newArrayList();
        for (ChanceRequirement chance : this.chances) {
            if (chance.getChance() > 0 && chance.isOutcomeApplied(pokemon)) {
                beatenOdds.add(Component.empty()
                        .append(Component.literal("a ").withStyle(ChatFormatting.GRAY))
                        .append(Component.literal(chance.getChance() + "%")
                                .withStyle(chance.getOutcomeColor(), ChatFormatting.BOLD))
                        .append(Component.literal(" chance it will ").withStyle(ChatFormatting.GRAY))
                        .append(Component.literal(chance.getOutcomeDescription()).withStyle(chance.getOutcomeColor())));
            }
        }

        // The odds line goes on a new indented line, and only when at least one chance was beaten.
        if (!beatenOdds.isEmpty()) {
            message.append(Component.literal("\n   " + ICON_ODDS + " ").withStyle(ChatFormatting.DARK_GRAY))
                    .append(Component.literal("There's ").withStyle(ChatFormatting.GRAY))
                    .append(join(beatenOdds))
                    .append(Component.literal(".").withStyle(ChatFormatting.GRAY));
        }

        return message;
    }

    /**
     * Builds for example "the legendary ★ Shiny <species>"; the word "the" appears only if the
     * Pokemon is legendary or shiny.
     */
    private static MutableComponent name(Pokemon pokemon) {
        boolean legendary = LegendaryChanceRequirement.isLegendary(pokemon);
        boolean shiny = ShinyChanceRequirement.isShiny(pokemon);

        MutableComponent name = Component.empty();
        if (legendary || shiny) {
            name.append(Component.literal("the ").withStyle(ChatFormatting.GRAY));
        }
        if (legendary) {
            name.append(Component.literal("legendary ").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
        }
        if (shiny) {
            name.append(Component.literal(ICON_SHINY + " Shiny ").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
        }

        return name.append(pokemon.getSpecies().getTranslatedName().withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD));
    }

    /**
     * 90 and above is green, 60 to 89 yellow, and anything lower gray; for example, 75 is yellow.
     */
    private static ChatFormatting ivColor(int iv) {
        if (iv >= 90) {
            return ChatFormatting.GREEN;
        }
        if (iv >= 60) {
            return ChatFormatting.YELLOW;
        }
        return ChatFormatting.GRAY;
    }

    /**
     * Each prototype is first probed with fits and then create on the full spec string, and failed
     * parses are skipped. Results follow the prototype order: shiny, legendary, hidden ability,
     * palette.
     */
    private static List<ChanceRequirement> findChances(String spec) {
        List<ChanceRequirement> chances = Lists.newArrayList();
        for (Requirement<Pokemon, PixelmonEntity, ?> prototype : CHANCE_PROTOTYPES) {
            if (!prototype.fits(spec)) {
                continue;
            }
            ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> attempt = prototype.create(spec);
            if (!attempt.wasSuccess()) {
                continue;
            }
            for (Requirement<Pokemon, PixelmonEntity, ?> requirement : attempt.get()) {
                if (requirement instanceof ChanceRequirement) {
                    chances.add((ChanceRequirement) requirement);
                }
            }
        }
        return chances;
    }

    /**
     * Joins parts as "A, B and C". Two parts give "A and B", one part stands alone, and an empty
     * list gives an empty component.
     */
    private static MutableComponent join(List<Component> parts) {
        MutableComponent joined = Component.empty();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                joined.append(Component.literal(i == parts.size() - 1 ? " and " : ", ").withStyle(ChatFormatting.GRAY));
            }
            joined.append(parts.get(i));
        }
        return joined;
    }

}
