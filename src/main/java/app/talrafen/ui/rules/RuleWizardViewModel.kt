/*
 * Drives a wizard that turns one sample message into a user categorization rule. On creation it
 * either reloads a stored rule into the state or, given a message body, runs analyze, which finds
 * typed tokens in the body and proposes a field for each. Every edit then goes through update,
 * which rebuilds the sender and body patterns and the extract map from the picked tokens,
 * validates them and dry-runs the resulting definition with the rule engine. save stores the
 * definition from buildDefinition and then decides whether existing messages are recategorized for
 * one sender or need a full resort.
 */
package app.talrafen.ui.rules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.rules.RuleAction
import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.rules.RuleMatch
import app.talrafen.data.rules.toDefinition
import app.talrafen.domain.model.CategorizationResult
import app.talrafen.domain.rules.CapturePick
import app.talrafen.domain.rules.RuleApplyScope
import app.talrafen.domain.rules.RuleComposer
import app.talrafen.domain.rules.RuleScopeResolver
import app.talrafen.domain.rules.RuleSuggester
import app.talrafen.domain.rules.SuggestedToken
import app.talrafen.domain.rules.TokenKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Navigation arguments are read from savedStateHandle only once, in init; repository reads and
 * writes are moved onto ioDispatcher.
 */
class RuleWizardViewModel(
    savedStateHandle: SavedStateHandle,
    private val ruleRepository: RuleRepositoryImpl,
    private val messageRepository: MessageRepository,
    private val ruleEngine: RuleEngine,
    private val json: Json,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Internal and mutable, so code in this module can write it directly; such writes skip the
     * pattern rebuilding and validation that update performs.
     */
    internal val state = MutableStateFlow(RuleWizardUiState())
    val uiState: StateFlow<RuleWizardUiState> = state.asStateFlow()

    init {
        // Missing arguments become empty strings and duplicate defaults to false, so a wizard
        // opened without arguments starts empty and neither loads nor analyzes.
        val sender = savedStateHandle.get<String>("sender").orEmpty()
        val body = savedStateHandle.get<String>("body").orEmpty()
        val ruleId = savedStateHandle.get<String>("ruleId").orEmpty()
        val duplicate = savedStateHandle.get<Boolean>("duplicate") ?: false

        // Replaces the whole state without going through update, so no patterns or validation
        // exist until loading or analysis runs.
        state.value = RuleWizardUiState(sourceSender = sender, sourceBody = body)

        // A rule id takes precedence: when both an id and a body are given, the stored rule is
        // loaded and analyze is not called.
        if (ruleId.isNotBlank()) {
            viewModelScope.launch {
                val entity = withContext(ioDispatcher) {
                    // Takes only the first emission of the rules flow and searches it by id; an
                    // unknown id leaves the state unchanged.
                    ruleRepository.observeRules().first().find { it.id == ruleId }
                }
                entity?.toDefinition(json)?.let { definition ->
                    val name = definition.name ?: definition.id
                    // Goes through update so the loaded patterns are validated. extract is also
                    // copied into extractOverride, so the stored capture map is kept instead of
                    // being rederived from token picks. For a duplicate, editingRuleId is cleared
                    // so buildDefinition assigns a new id.
                    update { s ->
                        s.copy(
                            name = name,
                            mustContain = definition.match.mustContain,
                            mustNotContain = definition.match.mustNotContain.joinToString(", "),
                            guardsNone = definition.match.guardsNone,
                            priority = definition.priority.toString(),
                            bindSender = definition.match.senderPattern != null,
                            senderPatternOverride = definition.match.senderPattern,
                            patternOverride = definition.match.bodyPattern,
                            extract = definition.action.extract,
                            extractOverride = definition.action.extract,
                            extractTypes = definition.action.extractTypes,
                            category = definition.action.category,
                            subCategory = definition.action.subCategory,
                            notificationAction = definition.action.notificationAction,
                            editingRuleId = if (duplicate) null else definition.id,
                        )
                    }
                }
            }
        } else if (body.isNotBlank()) {
            analyze()
        }
    }

    /**
     * Kinds are tried in a fixed order, each over the whole body before the next, and a token
     * overlapping an already claimed span is dropped, so earlier kinds win. For example, if a
     * balance match covers characters 0..13, an amount match on 8..13 is discarded. Does nothing
     * for a blank body.
     */
    fun analyze() {
        val current = state.value
        if (current.sourceBody.isBlank()) return
        val body = current.sourceBody

        // Character ranges already taken by an accepted token, and the accepted tokens
        val claimed = ArrayList<IntRange>()
        val found = ArrayList<SuggestedToken>()

        // IntRange is inclusive at both ends, so two ranges overlap when each starts no later than
        // the other ends.
        fun overlapsClaimed(range: IntRange) =
            claimed.any { it.first <= range.last && range.first <= it.last }

        fun tryClaim(token: SuggestedToken) {
            // Token ends are exclusive, so until turns them into the inclusive range the overlap
            // test expects.
            val range = token.start until token.end
            if (!overlapsClaimed(range)) {
                claimed.add(range)
                found.add(token)
            }
        }

        // RuleSuggester.token pairs each match with its capture fragment and proposed field; a
        // null field makes the token start as ignored.
        for (match in RuleSuggester.BALANCE_REGEX.findAll(body)) {
            tryClaim(
                RuleSuggester.token(
                    TokenKind.BALANCE, match,
                    "(?:avl\\.?\\s*bal(?:ance)?|available\\s+bal(?:ance)?)\\s*:?\\s*(?:is\\s+)?(?:INR|Rs\\.?|\u20b9)?\\s*([\\d,]+(?:\\.\\d{1,2})?)",
                    "balance",
                )
            )
        }
        for (match in RuleSuggester.AMOUNT_REGEX.findAll(body)) {
            tryClaim(
                RuleSuggester.token(
                    TokenKind.AMOUNT, match, "(?:INR|Rs\\.?|\u20b9)\\s*([\\d,]+(?:\\.\\d{1,2})?)", "amount"
                )
            )
        }
        for (match in RuleSuggester.ACCOUNT_REGEX.findAll(body)) {
            tryClaim(
                RuleSuggester.token(
                    TokenKind.ACCOUNT_LAST4, match,
                    "(?:a/c|acct|account|card)\\s*(?:no\\.?|number)?\\s*(?:ending(?:\\s+in)?)?\\s*[Xx*]*(\\d{3,4})\\b",
                    "account_last4",
                )
            )
        }
        // Dates are proposed as due_date only when the word due appears anywhere in the body,
        // ignoring case; otherwise they start as ignored.
        for (match in RuleSuggester.DATE_MONTH_REGEX.findAll(body)) {
            tryClaim(
                RuleSuggester.token(
                    TokenKind.DATE, match, "(\\d{1,2}-[A-Za-z]{3}-\\d{2,4})",
                    if (body.contains("due", ignoreCase = true)) "due_date" else null,
                )
            )
        }
        // Numeric dates run after month-name dates, so a month-name date wins any overlap.
        for (match in RuleSuggester.DATE_NUMERIC_REGEX.findAll(body)) {
            tryClaim(
                RuleSuggester.token(
                    TokenKind.DATE, match, "(\\d{1,2}[-/]\\d{1,2}(?:[-/]\\d{2,4})?)",
                    if (body.contains("due", ignoreCase = true)) "due_date" else null,
                )
            )
        }
        for (match in RuleSuggester.REFERENCE_REGEX.findAll(body)) {
            tryClaim(
                RuleSuggester.token(
                    TokenKind.REFERENCE, match,
                    "(?:ref(?:erence)?|utr|txn|transaction)\\b[\\s.:#-]*(?:no\\.?|number|id)?[\\s.:#-]*([A-Za-z0-9]{6,25})\\b",
                    "reference",
                )
            )
        }

        // Vendor candidates, scored by how they were found
        class Candidate(val range: IntRange, val literal: String, val score: Int)

        // Scores rank where a vendor came from: 100 for a VPA_REGEX match, 90 for group 1 of a
        // POST_PREPOSITION_REGEX match, 80 for a known brand in caps or title case, 40 for other
        // all-caps words and 30 for other title-case words.
        val candidates = ArrayList<Candidate>()
        for (match in RuleSuggester.VPA_REGEX.findAll(body)) {
            candidates.add(Candidate(match.range, match.value, 100))
        }
        for (match in RuleSuggester.POST_PREPOSITION_REGEX.findAll(body)) {
            // Only capture group 1 is used, so the vendor range excludes the text matched before
            // it; a match without that group is skipped.
            val group = match.groups[1] ?: continue
            if (!RuleSuggester.isVendorStopword(group.value)) {
                candidates.add(Candidate(group.range, group.value, 90))
            }
        }
        for (match in RuleSuggester.ALL_CAPS_WORD_REGEX.findAll(body)) {
            val score = if (match.value.lowercase() in RuleSuggester.KNOWN_BRANDS) 80 else 40
            if (!RuleSuggester.isVendorStopword(match.value)) {
                candidates.add(Candidate(match.range, match.value, score))
            }
        }
        for (match in RuleSuggester.TITLE_CASE_WORD_REGEX.findAll(body)) {
            val score = if (match.value.lowercase() in RuleSuggester.KNOWN_BRANDS) 80 else 30
            if (!RuleSuggester.isVendorStopword(match.value)) {
                candidates.add(Candidate(match.range, match.value, score))
            }
        }
        // Sorted by highest score, then earliest position. distinctBy keeps the first entry for
        // each case-insensitive literal, so a word found by several rules keeps its best score.
        // Only five survive, ranked 0 to 4. Ranking happens before claiming, so a candidate
        // dropped for overlap does not let a sixth one in.
        candidates
            .sortedWith(compareByDescending<Candidate> { it.score }.thenBy { it.range.first })
            .distinctBy { it.literal.lowercase() }
            .take(5)
            .mapIndexed { index, candidate ->
                val literal = candidate.literal
                // The fragment follows the literal's shape: an @ gives an address-like pattern, a
                // space allows multi-word names of up to 40 characters, and anything else is a
                // single word of 2 to 30.
                val fragment = when {
                    '@' in literal -> "([A-Za-z0-9._-]+@[A-Za-z]+)"
                    ' ' in literal -> "([A-Za-z0-9&@._\\- ]{2,40})"
                    else -> "([A-Za-z0-9&@._-]{2,30})"
                }
                // range.last + 1 turns the inclusive match range into the exclusive end that
                // tokens use.
                SuggestedToken(
                    TokenKind.VENDOR, literal, candidate.range.first, candidate.range.last + 1,
                    fragment, "merchant", index,
                )
            }
            .forEach { tryClaim(it) }

        // An OTP is the free digit run closest to an OTP context phrase
        val otpContexts = RuleSuggester.OTP_CONTEXT_REGEX.findAll(body).map { it.range.first }.toList()
        // Runs only when a context phrase exists. Among digit runs not already claimed, the one
        // whose start is nearest to any context start wins, and the first wins on ties. With
        // contexts at 10 and 50, runs starting at 30 and 45 are 20 and 5 away, so 45 is chosen.
        val otpToken = if (otpContexts.isNotEmpty()) {
            RuleSuggester.OTP_DIGITS_REGEX.findAll(body)
                .filter { !overlapsClaimed(it.range) }
                .minByOrNull { match -> otpContexts.minOf { abs(it - match.range.first) } }
                ?.let {
                    SuggestedToken(
                        TokenKind.OTP_CODE, it.value, it.range.first, it.range.last + 1, "(\\d{4,8})", "otp_code"
                    )
                }
        } else {
            null
        }
        if (otpToken != null) {
            tryClaim(otpToken)
        }

        for (match in RuleSuggester.PERCENT_REGEX.findAll(body)) {
            tryClaim(RuleSuggester.token(TokenKind.PERCENT, match, "(\\d{1,3}(?:\\.\\d{1,2})?)\\s*%", null))
        }
        // Runs last, so it only keeps numbers that no earlier kind claimed.
        for (match in RuleSuggester.GENERIC_NUMBER_REGEX.findAll(body)) {
            val value = match.value
            // A number with a comma or dot gets an amount-like fragment. A plain digit run allows
            // two digits fewer or more, with a minimum of one: 12345 gives \d{3,7} and 7 gives
            // \d{1,3}.
            val fragment = if (value.any { it == ',' || it == '.' }) {
                "([\\d,]+(?:\\.\\d{1,2})?)"
            } else {
                "(\\d{${maxOf(1, value.length - 2)},${value.length + 2}})"
            }
            tryClaim(
                SuggestedToken(TokenKind.GENERIC_NUMBER, value, match.range.first, match.range.last + 1, fragment)
            )
        }

        // Keywords never claim text; they are offered alongside the other tokens
        val keywordTokens = RuleSuggester.CURATED_KEYWORDS.mapNotNull { keyword ->
            Regex("(?i)\\b" + Pattern.quote(keyword) + "\\b").find(body)?.let { match ->
                SuggestedToken(
                    TokenKind.KEYWORD, keyword, match.range.first, match.range.last + 1,
                    RuleComposer.escapeLiteral(keyword),
                )
            }
        }
        // Keywords are added without claiming, so they may overlap other tokens. Each is its first
        // whole-word, case-insensitive occurrence, and Pattern.quote makes regex characters in a
        // keyword match literally.
        found.addAll(keywordTokens)

        // tokenFields keys are positions in this start-sorted list, so the list and the map must
        // stay in step. Keywords get no entry, so they never become captures and are offered only
        // through candidateKeywords.
        val tokens = found.sortedBy { it.start }
        val fields = tokens.mapIndexedNotNull { index, token ->
            if (token.kind == TokenKind.KEYWORD) null else index to (token.suggestedField ?: "ignore")
        }.toMap()
        val keywords = tokens.filter { it.kind == TokenKind.KEYWORD }.map { it.literal }.distinct()

        // Goes through update so the first composed pattern and its validation appear straight
        // away.
        update {
            it.copy(analyzed = true, tokens = tokens, tokenFields = fields, candidateKeywords = keywords)
        }
    }

    /**
     * Applies transform, then recomposes the sender pattern, body pattern and extract map,
     * validates them and stores everything with the dry-run results in a single write.
     */
    fun update(transform: (RuleWizardUiState) -> RuleWizardUiState) {
        val next = transform(state.value)
        // Picks are non-ignored field assignments whose index still names a token; indexes outside
        // the token list are dropped.
        val picks = next.tokenFields.entries
            .filter { it.value != "ignore" }
            .mapNotNull { (index, field) -> next.tokens.getOrNull(index)?.let { CapturePick(it, field) } }

        // Text between picked tokens becomes generalized literals, each token a numbered capture
        val builder = StringBuilder("(?i)")
        val derivedExtract = LinkedHashMap<String, String>()
        var cursor = 0
        var group = 0
        // Picks are placed in text order, and one starting before the previous pick's end is
        // skipped and gets no group. For "Paid 250 to ZOMATO" with picks 5..8 and 12..18, the
        // pattern is (?i), then generalized "Paid ", the amount fragment, generalized " to ", the
        // merchant fragment, and extract becomes {amount=$1, merchant=$2}. Numbering counts one
        // capturing group per fragment.
        for (pick in picks.sortedBy { it.token.start }) {
            val token = pick.token
            if (token.start >= cursor) {
                builder.append(RuleComposer.generalizeLiteral(next.sourceBody.substring(cursor, token.start)))
                builder.append(token.captureFragment)
                group++
                derivedExtract[pick.field] = "\$$group"
                cursor = token.end
            }
        }
        val composedBody = builder.append(RuleComposer.generalizeLiteral(next.sourceBody.substring(cursor))).toString()

        // The sender is trimmed and uppercased. A leading two-letter prefix with its hyphen and a
        // trailing hyphen plus S, P, T, G or E are removed before escaping, so xy-acme-t becomes
        // ACME behind (?i).
        val senderBase = if (next.sourceSender.isBlank()) {
            ""
        } else {
            val normalized = next.sourceSender.trim().uppercase()
            val withoutPrefix = Pattern.compile("^[A-Z]{2}-").matcher(normalized).replaceAll("")
            val withoutSuffix = Pattern.compile("-[SPTGE]$").matcher(withoutPrefix).replaceAll("")
            "(?i)${RuleComposer.escapeLiteral(withoutSuffix)}"
        }

        // Overrides win: senderPatternOverride replaces the composed sender, and extractOverride
        // replaces the derived capture map.
        val merged = next.copy(
            composedSenderPattern = next.senderPatternOverride ?: senderBase,
            composedBodyPattern = composedBody,
            extract = next.extractOverride ?: derivedExtract
        )

        // EMPTY_PATTERN remains when analysis has not run, when both patterns are blank, or when
        // buildDefinition yields null, for example with a blank body and an unbound sender.
        var error: WizardValidationError? = WizardValidationError.EMPTY_PATTERN

        if (merged.analyzed) {
            val activeBody = merged.patternOverride ?: merged.composedBodyPattern
            val activeSender = merged.composedSenderPattern

            if (activeBody.isNotBlank() || activeSender.isNotBlank()) {
                // The sender is compiled only while bound, and any exception from either compile
                // becomes INVALID_PATTERN.
                val compiled = try {
                    if (activeBody.isNotBlank()) Pattern.compile(activeBody)
                    if (merged.bindSender) Pattern.compile(activeSender)
                    true
                } catch (_: Exception) {
                    error = WizardValidationError.INVALID_PATTERN
                    false
                }

                if (compiled) {
                    // Reject body patterns wrapped in catch-all edges
                    val unflagged = activeBody.trim().replace(RuleComposer.LEADING_INLINE_FLAGS, "")
                    val isCatchAll = RuleComposer.CATCH_ALL_EDGES.any { unflagged.startsWith(it) } ||
                            RuleComposer.CATCH_ALL_EDGES.any { unflagged.endsWith(it) && !unflagged.endsWith("\\$it") }

                    if (isCatchAll) {
                        error = WizardValidationError.CATCH_ALL_WRAPPER
                    } else if (merged.tokenFields.values
                            .filter { it != "ignore" }
                            .let { it.size != it.distinct().size }
                    ) {
                        // Two tokens are assigned the same non-ignored field.
                        error = WizardValidationError.DUPLICATE_FIELD
                    } else {
                        // The highest $n in the extract values is compared with the body's real
                        // group count. A blank body compiles to zero groups, and the -1 fallback
                        // makes any map a mismatch.
                        val maxRef = merged.extract.values
                            .flatMap { Regex("""\$(\d+)""").findAll(it).map { m -> m.groupValues[1].toInt() }.toList() }
                            .maxOrNull() ?: 0
                        val maxGroups = try { Pattern.compile(activeBody).matcher("").groupCount() } catch (_: Exception) { -1 }

                        if (maxRef > maxGroups) {
                            error = WizardValidationError.CAPTURE_MISMATCH
                        } else {
                            // The dry run uses the full definition, sender included, against the
                            // source message. A blank source body skips the run and clears the
                            // error.
                            val ruleDef = buildDefinition(merged)
                            if (ruleDef != null) {
                                // Dry run against the message the rule was built from
                                error = if (merged.sourceBody.isNotBlank() &&
                                    ruleEngine.evaluate(listOf(ruleDef), merged.sourceSender, merged.sourceBody) == null
                                ) {
                                    WizardValidationError.NO_SOURCE_MATCH
                                } else {
                                    null
                                }
                            }
                        }
                    }
                }
            }
        }

        // When editingRuleId is null, every buildDefinition call draws a new random id, so this
        // definition's id differs from the dry-run one. Both results stay null while any error is
        // set, and testResult also needs a non-blank test body.
        val ruleDef = if (error == null) buildDefinition(merged) else null
        val result: CategorizationResult? =
            ruleDef?.let { ruleEngine.evaluate(listOf(it), merged.sourceSender, merged.sourceBody) }
        val testResult: CategorizationResult? = if (ruleDef != null && merged.testBody.isNotBlank()) {
            ruleEngine.evaluate(listOf(ruleDef), merged.testSender, merged.testBody)
        } else {
            null
        }

        // One write, so observers never see new patterns paired with a stale error or stale
        // results.
        state.value = merged.copy(result = result, resultTest = testResult, error = error)
    }

    /**
     * Goes through update, so an invalid sender pattern is reported only while the sender is
     * bound.
     */
    fun setBindSender(value: Boolean) = update { it.copy(bindSender = value) }

    /**
     * Returns without saving when buildDefinition yields null.
     */
    fun save() {
        val current = state.value
        val definition = buildDefinition(current) ?: return
        viewModelScope.launch(ioDispatcher) {
            ruleRepository.addUserRule(definition)
            // Recategorizing by sender needs four things: a bound sender, no sender override
            // (isDistinctBody false), non-blank source and composed senders, and a composed
            // pattern matching RuleScopeResolver.literalSenderPattern. Every other case asks for a
            // full resort.
            val isDistinctBody = current.senderPatternOverride != null
            val sender = current.composedSenderPattern
            val sourceSender = current.sourceSender
            val scope = if (
                current.bindSender && !isDistinctBody &&
                sourceSender.isNotBlank() && sender.isNotBlank() &&
                RuleScopeResolver.literalSenderPattern.matches(sender)
            ) {
                // The core is the composed pattern without its (?i) prefix, so (?i)ACME gives
                // ACME; an empty core falls back to Everything.
                val core = sender.removePrefix("(?i)").trim()
                if (core.isNotEmpty()) RuleApplyScope.Sender(core) else RuleApplyScope.Everything
            } else {
                RuleApplyScope.Everything
            }
            // Applied wraps what recategorizeSenderCore returns; the Everything case does no
            // recategorizing here and only reports that a full resort is needed.
            val outcome = when (scope) {
                is RuleApplyScope.Sender ->
                    `RuleApplyOutcome$Applied`(
                        (messageRepository as MessageRepositoryImpl).recategorizeSenderCore(scope.senderCore)
                    )
                RuleApplyScope.Everything -> `RuleApplyOutcome$NeedsFullResort`.INSTANCE
            }
            // Written after the repository calls finish; saved and outcome are set together
            // without going through update, so no revalidation runs.
            state.value = state.value.copy(saved = true, outcome = outcome)
        }
    }

    companion object {
        /**
         * The body comes from patternOverride or the composed pattern, and the sender is used only
         * while bound; with neither, there is no rule.
         */
        fun buildDefinition(s: RuleWizardUiState): RuleDefinition? {
            val body = (s.patternOverride ?: s.composedBodyPattern).takeIf { it.isNotBlank() }
            val sender = (s.composedSenderPattern).takeIf { s.bindSender && it.isNotBlank() }
            if (body == null && sender == null) return null

            // Editing keeps the stored id; otherwise the id is user_ followed by the first 8
            // characters of a random UUID.
            val id = s.editingRuleId ?: "user_${UUID.randomUUID().toString().take(8)}"
            val name = s.name.ifBlank { "My rule" }

            // An unparseable priority falls back to 1001. mustNotContain is split on commas,
            // trimmed and stripped of empty entries, so "otp, , spam" becomes [otp, spam],
            // reversing the join done when a rule is loaded.
            return RuleDefinition(
                id = id,
                name = name,
                priority = s.priority.toIntOrNull() ?: 1001,
                match = RuleMatch(
                    senderPattern = sender,
                    bodyPattern = body,
                    mustContain = s.mustContain.toList(),
                    mustNotContain = s.mustNotContain.split(',').map { it.trim() }.filter { it.isNotEmpty() },
                    guardsNone = s.guardsNone,
                ),
                action = RuleAction(
                    category = s.category,
                    subCategory = s.subCategory,
                    notificationAction = s.notificationAction,
                    extract = s.extract,
                    extractTypes = s.extractTypes,
                ),
            )
        }
    }
}
