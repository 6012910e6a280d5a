package app.talrafen.domain.parser

/** Evidence rows for one reminder type; [support] rows only add to a score other rows started. */
class TypeEvidence(
    val evidence: List<EvidenceRow>,
    val support: List<EvidenceRow>,
)
