CREATE INDEX IF NOT EXISTS `index_OrcaMessage_readFlag_tag` ON `OrcaMessage` (`readFlag`, `tag`)
