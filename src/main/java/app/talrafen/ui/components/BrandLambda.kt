/*
 * Maps an integer id to a value built on demand: kotlinx serializers, parsed lookup tables, a
 * compiled guard map, issuer institutions with alias regexes, or Compose state holders. Ids 1 to 4
 * go through ParserTables.parseOrEmpty with a resource name, its text, a fallback and a
 * DataModuleLambda1 instance. Ids 14 and 17 read their resource directly and, after logging a
 * warning, fall back to an empty map or list on any failure. Id 18 reads
 * SenderNameResolver.INSTITUTIONS, so its result depends on what that holds at the time of the
 * call. The class keeps no state beyond classId.
 */
package app.talrafen.ui.components

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.talrafen.di.DataModuleMapper as DataModuleLambda1
import app.talrafen.domain.parser.BillerTable
import app.talrafen.domain.parser.CourierTable
import app.talrafen.domain.parser.GuardLibrary
import app.talrafen.domain.parser.ParserTables
import app.talrafen.domain.parser.ReminderEvidenceTable
import app.talrafen.domain.parser.RuleGuards
import app.talrafen.domain.parser.SenderNameResolver
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.text.Charsets

/** Lazy initialisers and serializer factories, selected by id. */
class BrandLambda(val classId: Int) : () -> Any? {
    /**
     * Dispatches on classId. Any id not listed, including negative ids and ids above 28, falls
     * through to the Brand list serializer.
     */
    override fun invoke(): Any? {
            // Fallback for ids 1 and 17, typed as a list of Any so that it can stand in for either
            // result.
            val empty = emptyList<Any>()
            return when (classId) {
                0 -> BrandCategory.Companion.serializer()
                // Ids 1 to 4 share one shape: the resource name, its text from readResource, a
                // fallback value and a DataModuleLambda1 selector. Only id 1 falls back to a plain
                // empty list rather than a table's EMPTY.
                1 -> ParserTables.parseOrEmpty(
                    "merchant_categories.json",
                    ParserTables.readResource("merchant_categories.json"),
                    empty,
                    DataModuleLambda1(7)
                )
                2 -> ParserTables.parseOrEmpty(
                    "couriers.json",
                    ParserTables.readResource("couriers.json"),
                    CourierTable.EMPTY,
                    DataModuleLambda1(6)
                )
                3 -> ParserTables.parseOrEmpty(
                    "billers.json",
                    ParserTables.readResource("billers.json"),
                    BillerTable.EMPTY,
                    DataModuleLambda1(5)
                )
                4 -> ParserTables.parseOrEmpty(
                    "reminder_evidence.json",
                    ParserTables.readResource("reminder_evidence.json"),
                    ReminderEvidenceTable.EMPTY,
                    DataModuleLambda1(8)
                )
                // The same string-list serializer is also returned for ids 15, 19 to 22, 26 and
                // 27.
                5, 6, 7 -> ListSerializer(String.serializer())
                8 -> ListSerializer(ParserTables.CourierMerchantRow.serializer())
                9 -> ListSerializer(ParserTables.BrandDomainRow.serializer())
                10 -> ListSerializer(ParserTables.MerchantCategoryRow.serializer())
                11 -> ListSerializer(ParserTables.TypeEvidenceJson.serializer())
                12, 13 -> ListSerializer(ParserTables.EvidenceRowJson.serializer())
                // Reads rule_guards.json from the classpath as UTF-8 through an 8192-char buffer.
                // A missing resource or a read error is logged and leaves text null.
                14 -> {
                    val text: String? = try {
                        val stream = RuleGuards::class.java.classLoader?.getResourceAsStream("rule_guards.json")
                        val read = stream?.let {
                            BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use { reader -> reader.readText() }
                        }
                        if (read == null) {
                            RuleGuards.warn("resource not found")
                        }
                        read
                    } catch (e: Exception) {
                        RuleGuards.warn(e.toString())
                        null
                    }
                    // Stays empty when the resource could not be read, so the caller gets an empty
                    // map rather than an exception.
                    var guards: Map<String, List<Regex>> = emptyMap()
                    if (text != null) {
                        val document = try {
                            RuleGuards.FORMAT.decodeFromString(RuleGuards.RuleGuardsDocument.serializer(), text)
                        } catch (e: Exception) {
                            RuleGuards.warn(e.toString())
                            // This return leaves invoke itself, so a document that fails to decode
                            // yields the still-empty map.
                            return guards
                        }
                        // A LinkedHashMap keeps document order. A repeated id overwrites the
                        // earlier patterns but keeps its first position.
                        val compiled = LinkedHashMap<String, List<Regex>>()
                        for (entry in document.guards) {
                            val id = entry.id
                            // Ids already taken by the built-in library are not overridden.
                            if (GuardLibrary.byId[id] != null) {
                                RuleGuards.warn("guard '$id' shadows a guard library id; skipped")
                                continue
                            }
                            val patterns = ArrayList<Regex>()
                            for (pattern in entry.patterns) {
                                // A pattern is kept only if GuardLibrary.validate returns null and
                                // Regex compiles it. Each failure is logged, and only that one
                                // pattern is dropped.
                                val rejection = GuardLibrary.validate(pattern)
                                val regex = if (rejection != null) {
                                    RuleGuards.warn("guard '$id': pattern rejected ($rejection)")
                                    null
                                } else {
                                    val result = runCatching { Regex(pattern) }
                                    if (result.exceptionOrNull() != null) {
                                        RuleGuards.warn("guard '$id': pattern does not compile")
                                    }
                                    result.getOrNull()
                                }
                                if (regex != null) {
                                    patterns.add(regex)
                                }
                            }
                            // Stored even when every pattern was dropped, so an id can map to an
                            // empty list.
                            compiled[id] = patterns
                        }
                        guards = compiled
                    }
                    guards
                }
                15 -> ListSerializer(String.serializer())
                16 -> ListSerializer(RuleGuards.RuleGuardEntry.serializer())
                // Reads brands.json the same way id 14 reads its file, but warnings go through
                // warnUnusable.
                17 -> {
                    val text: String? = try {
                        val stream = SenderNameResolver::class.java.classLoader?.getResourceAsStream("brands.json")
                        val read = stream?.let {
                            BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use { reader -> reader.readText() }
                        }
                        if (read == null) {
                            SenderNameResolver.warnUnusable("resource not found")
                        }
                        read
                    } catch (e: Exception) {
                        SenderNameResolver.warnUnusable(e.toString())
                        null
                    }
                    if (text != null) {
                        try {
                            // Any decode or mapping error lands in the catch below, after which
                            // the empty fallback is returned.
                            val brands = SenderNameResolver.FORMAT
                                .decodeFromString(SenderNameResolver.BrandTableJson.serializer(), text).brands
                            val institutions = ArrayList<SenderNameResolver.Institution>()
                            for (brand in brands) {
                                // Only brands that declare isIssuer become institutions.
                                val isIssuer = brand.isIssuer
                                val institution = if (isIssuer != null) {
                                    // The issuer-specific name, senders and aliases replace the
                                    // brand's own only where they are non-null. The three flags
                                    // come from exact category strings, so a brand with category
                                    // "CARD" gets true, false, false.
                                    SenderNameResolver.Institution(
                                        brand.issuerName ?: brand.name,
                                        brand.issuerSenders ?: brand.senders,
                                        brand.issuerAliases ?: brand.aliases,
                                        isIssuer,
                                        brand.category == "CARD",
                                        brand.category == "WALLET",
                                        brand.category == "INVESTMENT",
                                    )
                                } else {
                                    null
                                }
                                if (institution != null) {
                                    institutions.add(institution)
                                }
                            }
                            // Returns from invoke directly, skipping the empty fallback below.
                            return institutions
                        } catch (e: Exception) {
                            SenderNameResolver.warnUnusable(e.toString())
                        }
                    }
                    empty
                }
                18 -> {
                    // Produces one (alias, institution) pair per alias, so an institution with two
                    // aliases contributes two pairs.
                    val pairs = SenderNameResolver.INSTITUTIONS.flatMap { institution ->
                        institution.aliases.map { alias -> Pair(alias, institution) }
                    }
                    // Longer aliases come first, e.g. "ABC BANK" ahead of "ABC", and equal lengths
                    // keep their flattened order because the sort is stable. Pattern.quote makes
                    // each alias literal. Only uppercase letters and digits count as neighbours,
                    // so "XABC" does not match "ABC" but "xABC" does.
                    pairs.sortedByDescending { it.first.length }.map { (alias, institution) ->
                        // Match the alias only where it is not part of a longer alphanumeric run.
                        Pair(Regex("(?<![A-Z0-9])" + Pattern.quote(alias) + "(?![A-Z0-9])"), institution)
                    }
                }
                19, 20, 21, 22 -> ListSerializer(String.serializer())
                23 -> ListSerializer(SenderNameResolver.BrandJson.serializer())
                // Each call creates a new Compose state holder: an Int starting at 20 here, and a
                // Boolean starting at false for id 25.
                24 -> mutableIntStateOf(20)
                25 -> mutableStateOf(false)
                26, 27 -> ListSerializer(String.serializer())
                28 -> BrandCategory.Companion.serializer()
                else -> ListSerializer(Brand.serializer())
            }
    }
}
